package com.ralnelin.kredreader.read.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.widget.Toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.read.AppConfig
import com.ralnelin.kredreader.read.ReadBook

/**
 * Reads ReadBook's current page aloud with the system's TextToSpeech and goes on page by page;
 * pause, resume, stop, speech rate and a stop timer come as intent actions (see ReadAloud).
 */
open class BaseReadAloudService : Service(), TextToSpeech.OnInitListener {

    companion object {
        const val ACTION_PLAY = "play"
        const val ACTION_PAUSE = "pause"
        const val ACTION_RESUME = "resume"
        const val ACTION_STOP = "stop"
        const val ACTION_RATE = "rate"
        const val ACTION_TIMER = "timer"
        /** LiveEventBus key of the state: 0 stopped, 1 reading, 3 paused (as ReadMenu.updateReadAloudState) */
        const val EVENT_STATE = "aloud_state"
        /** LiveEventBus key of the minutes left on the timer */
        const val EVENT_TIMER = "aloud_timer"

        var isRun = false
            private set
        var pause = false
            private set
        var timeMinute = 0
            private set

        fun isPlay(): Boolean = isRun && !pause
    }

    private var tts: TextToSpeech? = null
    private var ttsReady = false
    private var utteranceId = ""
    private var utteranceCount = 0
    private val handler = Handler(Looper.getMainLooper())
    private val timerTick: Runnable = Runnable {
        timeMinute--
        LiveEventBus.get<Int>(EVENT_TIMER).post(timeMinute)
        if (timeMinute > 0) handler.postDelayed(timerTick, 60_000L) else stopReading()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRun = true
        pause = false
        tts = TextToSpeech(this, this)
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            Toast.makeText(this, R.string.tts_init_failed, Toast.LENGTH_SHORT).show()
            stopReading()
            return
        }
        ttsReady = true
        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(id: String?) {}

            override fun onDone(id: String?) {
                handler.post { if (id == utteranceId) nextPage() }
            }

            @Deprecated("Deprecated in Java")
            override fun onError(id: String?) {
                handler.post { if (id == utteranceId) nextPage() }
            }
        })
        tts?.setSpeechRate(AppConfig.ttsSpeechRate / 10f)
        speakPage()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PLAY, ACTION_RESUME -> {
                pause = false
                speakPage()
            }
            ACTION_PAUSE -> {
                pause = true
                utteranceId = ""
                tts?.stop()
                LiveEventBus.get<Int>(EVENT_STATE).post(3)
            }
            ACTION_STOP -> stopReading()
            ACTION_RATE -> {
                tts?.setSpeechRate(AppConfig.ttsSpeechRate / 10f)
                speakPage()
            }
            ACTION_TIMER -> {
                timeMinute = intent.getIntExtra("minute", 0)
                handler.removeCallbacks(timerTick)
                if (timeMinute > 0) handler.postDelayed(timerTick, 60_000L)
                LiveEventBus.get<Int>(EVENT_TIMER).post(timeMinute)
            }
        }
        return START_NOT_STICKY
    }

    /** Speaks the current page from its start. */
    private fun speakPage() {
        if (!ttsReady || pause || !isRun) return
        val text = ReadBook.curPage()?.text ?: return stopReading()
        utteranceId = "page${utteranceCount++}"
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
        LiveEventBus.get<Int>(EVENT_STATE).post(1)
    }

    private fun nextPage() {
        if (pause || !isRun) return
        if (ReadBook.moveToNextPage()) speakPage() else stopReading()
    }

    private fun stopReading() {
        if (isRun) {
            isRun = false
            pause = false
            timeMinute = 0
            handler.removeCallbacksAndMessages(null)
            tts?.stop()
            tts?.shutdown()
            tts = null
            LiveEventBus.get<Int>(EVENT_STATE).post(0)
        }
        stopSelf()
    }

    override fun onDestroy() {
        stopReading()
        super.onDestroy()
    }
}
