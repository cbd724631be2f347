/*
 * Writes a book's cover bitmap into that book's bookshelf directory and returns the file path, and
 * decodes an image file back into a bitmap.
 */
package com.ralnelin.kredreader.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BitmapUtil {

    companion object {
        fun saveBitmapToLocal(context: Context, bitmap: Bitmap, uuid: String): String {

            val subpath = FileUtils.getBookshelfDir(context, uuid)
            // Each book keeps one cover under this fixed name, so saving again replaces the
            // earlier file.
            val path = "$subpath/cover.jpg"

            val f = File(path)
            var fOut: FileOutputStream? = null
            try {
                fOut = FileOutputStream(f)
                // The bitmap is compressed at quality 100, as PNG when hasAlpha() is true and as
                // JPEG otherwise.
                if (bitmap.hasAlpha())
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                else
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            } catch (ex: IOException) {
                ex.printStackTrace()
                // Callers get an empty string instead of a path when writing fails.
                return ""
            } finally {
                try {
                    fOut?.flush()
                    fOut?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    return ""
                }
            }

            return path
        }

        fun loadBitmapFromFile(filePath: String): Bitmap? {
            // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
            return BitmapFactory.decodeFile(filePath)
        }
    }
}
