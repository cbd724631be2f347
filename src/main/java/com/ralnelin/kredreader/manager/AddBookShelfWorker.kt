/*
 * Copies a downloaded resource into a new bookshelf folder named by a random UUID, records it with
 * BookDBManager and marks the resource as added. Picture sets ("pic_read") are copied file by file
 * into a pic subfolder, and the first image becomes cover.jpg. Every other type is copied as a
 * single file named by the UUID and its type's extension, and Readium opens the original to
 * extract a cover bitmap. The cover path falls back to "1" whenever no cover was produced.
 */
package com.ralnelin.kredreader.manager

import android.content.Context
import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.util.BitmapUtil
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.MyLogUtils
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.UUID
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.services.cover
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.toUrl

suspend fun importBookShelf(context: Context, book: ResourcesEntity) {
    val uuid = UUID.randomUUID().toString()
    if (book.mineType == "pic_read") {
        // Picture sets are copied as a whole folder; the first image becomes the cover.
        val fileDir = FileUtils.getDownloadFilesDir(context, book.fileName)
        val file = File(fileDir)
        // If the download folder is missing, nothing is copied or written and the resource stays
        // unmarked.
        if (file.exists()) {
            val bookshelfDir = "$uuid/pic"
            val bookshelfPicDir = FileUtils.getBookshelfDir(context, bookshelfDir)
            // This stays "1" when the folder has no regular files, because return@apply leaves the
            // block before the cover copy.
            var bookPicPath = "1"
            file.listFiles()?.apply {
                forEach { picFile ->
                    if (picFile.isFile) {
                        FileUtils.copyFile(picFile.path, "$bookshelfPicDir/${picFile.name}")
                    }
                }
                // The cover source is the first regular file in listFiles order, which is not
                // sorted.
                val localMedia = LocalMedia.generateLocalMedia(context, (firstOrNull { it.isFile } ?: return@apply).path)
                MyLogUtils.e(uuid)
                val bookDir = FileUtils.getBookshelfDir(context, uuid)
                MyLogUtils.e(bookDir)
                val bookPic = "$bookDir/cover.jpg"
                bookPicPath = if (FileUtils.copyFile(localMedia.realPath, bookPic)) {
                    bookPic
                } else {
                    "1"
                }
            }
            // For picture sets the stored path is the relative "uuid/pic" folder and the title is
            // the download folder's name.
            BookDBManager.insertBookshelf(uuid, bookshelfDir, book.fileSize, file.name, book.mineType, bookPicPath)
            book.isAddBookshelf = 1
            book.bookId = uuid
            ResourcesDBManager.update(book)
        }
    } else {
        val path = FileUtils.getDownloadFilesDir(context, "") + "/" + book.fileName
        val f = File(path)
        val bookFileName = uuid + "." + FileUtils.getFileExtension(book.mineType)
        val bookshelfPath = FileUtils.getBookshelfDir(context, uuid) + "/" + bookFileName
        // A failed copy returns before any database write, so the resource is not marked as added.
        if (!FileUtils.copyFile(path, bookshelfPath)) {
            return
        }
        val fileUrl = f.toUrl()
        var bookPicPath = ""
        try {
            // A retrieve or open failure yields its error value instead of a Publication, so the
            // is-Publication check below skips the cover on any failure.
            val publication = when (val assetResult = App.instance.readium.assetRetriever.retrieve(fileUrl)) {
                is Try.Success -> {
                    val openResult =
                        App.instance.readium.publicationOpener.open(assetResult.value, null, true)
                    when (openResult) {
                        is Try.Success -> openResult.value
                        is Try.Failure -> openResult.value
                    }
                }
                is Try.Failure -> assetResult.value
            }
            if (publication is Publication) {
                MyLogUtils.e(publication.metadata.title.toString())
                if (publication.cover() != null) {
                    val bitmap = publication.cover()
                    bookPicPath = BitmapUtil.saveBitmapToLocal(context, bitmap!!, uuid)
                }
            }
        } catch (e: Exception) {
            // The cover is optional; the default cover is used below.
        }

        if (bookPicPath.isEmpty()) {
            bookPicPath = "1"
        }
        // Only the copied file's name is stored, and the title is the source file name without its
        // extension.
        BookDBManager.insertBookshelf(uuid, bookFileName, book.fileSize, FileUtils.getFileNoDotName(f.name), book.mineType, bookPicPath)
        book.isAddBookshelf = 1
        book.bookId = uuid
        ResourcesDBManager.update(book)
    }

}
