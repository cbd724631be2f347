/*
 * Launches ReadActivity with a book's arguments, and reads those arguments back from an intent.
 * The same private parser serves both the activity's own launching intent and a returned result
 * intent.
 */
package com.ralnelin.kredreader.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf

class ReaderActivityContract :
    ActivityResultContract<ReaderActivityContract.Arguments, ReaderActivityContract.Arguments?>() {

    data class Arguments(
        val bookId: String,
        val filePath: String,
        val readType: Int,
    )

    /**
     * These keys must match the ones read in parseExtras.
     */
    override fun createIntent(context: Context, input: Arguments): Intent {
        val intent = Intent(context, ReadActivity::class.java)
        intent.putExtras(bundleOf(
            "bookId" to input.bookId,
            "filePath" to input.filePath,
            "readType" to input.readType,
        ))
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Arguments? {
        // The result code is ignored; a null intent gives null, and an intent without extras
        // throws.
        return intent?.let { requireNotNull(it.extras).parseExtras() }
    }

    companion object {

        fun parseIntent(activity: Activity): Arguments =
            requireNotNull(activity.intent.extras).parseExtras()

        /**
         * bookId must be present or this throws. filePath is read only when readType is 1 and is
         * otherwise an empty string; a missing readType reads as 0.
         */
        private fun Bundle.parseExtras() =
            Arguments(this.getString("bookId")!!,
                if(this.getInt("readType") == 1) this.getString("filePath")!! else "",
                this.getInt("readType"))
    }
}
