package com.ralnelin.kredreader.read

import android.content.Context
import android.content.Intent
import com.ralnelin.kredreader.read.service.BaseReadAloudService

/** Commands to the read-aloud service, which speaks ReadBook's current page. */
object ReadAloud {

    private fun send(context: Context, action: String, minute: Int = 0) {
        context.startService(
            Intent(context, BaseReadAloudService::class.java).setAction(action).putExtra("minute", minute)
        )
    }

    fun play(context: Context) = send(context, BaseReadAloudService.ACTION_PLAY)

    fun pause(context: Context) = send(context, BaseReadAloudService.ACTION_PAUSE)

    fun resume(context: Context) = send(context, BaseReadAloudService.ACTION_RESUME)

    fun stop(context: Context) {
        if (BaseReadAloudService.isRun) send(context, BaseReadAloudService.ACTION_STOP)
    }

    fun upTtsSpeechRate(context: Context) {
        if (BaseReadAloudService.isRun) send(context, BaseReadAloudService.ACTION_RATE)
    }

    /** Stops reading after [minute] minutes (0 = no timer). */
    fun setTimer(context: Context, minute: Int) {
        if (BaseReadAloudService.isRun) send(context, BaseReadAloudService.ACTION_TIMER, minute)
    }
}
