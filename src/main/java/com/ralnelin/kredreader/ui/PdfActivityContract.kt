package com.ralnelin.kredreader.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf

/**
 * Launches PdfActivity with the book id, file path and read type as extras, and reads the same
 * keys back from the launching intent or the result.
 */
class PdfActivityContract : ActivityResultContract<PdfActivityContract.Arguments, PdfActivityContract.Arguments?>() {
    data class Arguments(val bookId: String, val filePath: String, val readType: Int)

    override fun createIntent(context: Context, input: Arguments): Intent = Intent(context, PdfActivity::class.java).also {
        it.putExtras(bundleOf("bookId" to input.bookId, "filePath" to input.filePath, "readType" to input.readType))
    }

    /**
     * A null result intent gives null, but a result intent without extras throws.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Arguments? = intent?.let { parseExtras(requireNotNull(it.extras)) }

    companion object {
        /**
         * Parses the arguments from the launching [Activity] within its [Bundle].
         */
        fun parseIntent(activity: Activity) = parseExtras(requireNotNull(activity.intent.extras))

        /**
         * Creates the [Arguments] from a [Bundle].
         *
         * @param extras The extras from which the [Arguments] are created.
         * @return [Arguments] included in the [extras].
         */
        private fun parseExtras(extras: Bundle): Arguments {
            // Throws if "bookId" is absent, and a missing "readType" reads as 0.
            val bookId = extras.getString("bookId")!!
            val readType = extras.getInt("readType")
            val filePath : String
            // The file path is only required when readType is 1; any other type gets an empty
            // path.
            if (readType == 1) {
                filePath = extras.getString("filePath")!!
            } else {
                filePath = ""
            }

            return Arguments(bookId, filePath, readType)
        }
    }
}
