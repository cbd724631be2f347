package com.ralnelin.kredreader.util

import android.webkit.MimeTypeMap

/**
 * File extension -> MIME type
 */
object MapTable {
    fun getMIMEType(path: String): String {
        val extension = FileUtils.getFileExtensionInName(path.substringAfterLast('/')).lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }
}
