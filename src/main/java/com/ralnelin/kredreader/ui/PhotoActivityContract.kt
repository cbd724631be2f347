/*
 * Carries a book id, a file path and a read type to PhotoActivity as intent extras, and reads them
 * back from the launching intent or from a result intent. Both directions use the same three extra
 * keys, so createIntent and parseExtras must stay in step.
 */
package com.ralnelin.kredreader.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf

class PhotoActivityContract : ActivityResultContract<PhotoActivityContract.Arguments, PhotoActivityContract.Arguments?>() {

    companion object {
        fun parseIntent(activity: Activity): Arguments {
            // Throws IllegalArgumentException if the activity was started with no extras.
            return parseExtras(requireNotNull(activity.intent.extras))
        }

        private fun parseExtras(arguments: Bundle): Arguments {
            var bookId = arguments.getString("bookId")
            // A missing "readType" reads as 0, so bundles without it follow the fallback below.
            val readType = arguments.getInt("readType")
            // Older callers pass the id under "imageId"
            if (readType == 0 && bookId == null)
                bookId = arguments.getString("imageId")
            var imgPath: String? = ""
            // For any other read type the path stays the empty string.
            if (readType == 1) imgPath =
                arguments.getString("filePath")
            // Throws if no id was found under either key, or if type 1 has no "filePath".
            return Arguments(bookId!!, imgPath!!,readType)
        }
    }

    override fun createIntent(context: Context, input: Arguments): Intent {
        val intent = Intent(context, PhotoActivity::class.java)
        intent.putExtras(bundleOf("bookId" to input.bookId,"filePath" to input.filePath,"readType" to input.readType))
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Arguments? {
        // The result code is ignored; a null intent yields null, but an intent without extras
        // throws.
        return intent?.let { parseExtras(requireNotNull(it.extras)) }
    }

    data class Arguments(
        val bookId: String,
        val filePath: String,
        val readType: Int
    )


}
