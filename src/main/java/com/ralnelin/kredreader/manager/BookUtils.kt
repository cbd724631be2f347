/*
 * Routes shelf books and loose resource files to the matching viewer activity by mime type, and
 * passes bookmark operations straight through to BookMarkDbManager. Shelf books are opened by uuid
 * with readType 0, while previews get a file path with readType 1. A kred package is unzipped
 * first, and its content is then previewed through a second call to preview with the extracted
 * path. ResourcesActivity.currentKRedName is set during that flow, so that the name of the package
 * being viewed is known.
 */
package com.ralnelin.kredreader.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.greendao.BookMarkEntity
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.read.ui.ReadBookActivity
import com.ralnelin.kredreader.read.utils.runOnUI
import com.ralnelin.kredreader.ui.PdfActivity
import com.ralnelin.kredreader.ui.PhotoActivity
import com.ralnelin.kredreader.ui.ReadActivity
import com.ralnelin.kredreader.ui.ResourcesActivity
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.ZipUtils
import java.io.File

//打开书籍工具类
class BookUtils {
    companion object {
        //打开书籍
        fun open(context: Context, bookshelfBean: BookshelfBean) {
            // Branches are tried in order and the first match wins: epub and pdf are chosen by
            // FileUtils.getFileType on the mime type, pic_read and text/plain by exact match, and
            // any other mime containing "image" opens PhotoActivity as a single image; any other
            // type starts no activity. The text reader and single images get the path <bookshelf
            // dir>/<uuid>/<fileName> instead of relying on the uuid alone.
            if (FileUtils.getFileType(bookshelfBean.mineType) == "epub") {
                val intent = Intent(context, ReadActivity::class.java)
                intent.putExtra("bookId", bookshelfBean.bookUuid)
                intent.putExtra("readType", 0)
                context.startActivity(intent)
            } else if (bookshelfBean.mineType == "pic_read") {
                val intent = Intent(context, PhotoActivity::class.java)
                intent.putExtra("bookId", bookshelfBean.bookUuid)
                intent.putExtra("readType", 0)
                context.startActivity(intent)
            } else if (bookshelfBean.mineType == "text/plain") {
                val intent = Intent(context, ReadBookActivity::class.java)
                intent.putExtra(
                    "bookUrl", FileUtils.getBookshelfDir(
                        context,
                        bookshelfBean.bookUuid + "/" + bookshelfBean.fileName
                    )
                )
                intent.putExtra("bookName", bookshelfBean.title)
                intent.putExtra("bookUUID", bookshelfBean.bookUuid)
                intent.putExtra("readType", 0)
                context.startActivity(intent)
            } else if (FileUtils.getFileType(bookshelfBean.mineType) == "pdf") {
                val intent = Intent(context, PdfActivity::class.java)
                intent.putExtra("bookId", bookshelfBean.bookUuid)
                intent.putExtra("readType", 0)
                context.startActivity(intent)
            } else if (bookshelfBean.mineType.contains("image")) {
                val imagePath = FileUtils.getBookshelfDir(
                    context,
                    bookshelfBean.bookUuid + "/" + bookshelfBean.fileName
                )
                val intent = Intent(context, PhotoActivity::class.java)
                intent.putExtra("imageId", bookshelfBean.bookUuid)
                intent.putExtra("imagePath", imagePath)
                context.startActivity(intent)
            }
        }

        /**
         * The file is not on the shelf, so bookId is empty and readType is 1. With no specPath the
         * file is taken from the download dir by fileName and currentKRedName is reset; a
         * non-empty specPath is used as the path as is and leaves currentKRedName untouched.
         */
        fun preview(
            context: Context,
            resources: ResourcesEntity,
            specPath: String = ""
        ) {
            val filePath =
                if (specPath.isEmpty()) FileUtils.getDownloadFilesDir(
                    context,
                    ""
                ) + "/" + resources.fileName
                else specPath
            if (specPath.isEmpty()) ResourcesActivity.currentKRedName = ""
            if (FileUtils.getFileType(resources.mineType) == "epub") {
                val intent = Intent(context, ReadActivity::class.java)
                intent.putExtra("bookId", "")
                intent.putExtra("filePath", filePath)
                intent.putExtra("readType", 1)
                context.startActivity(intent)
            } else if (resources.mineType == "text/plain") {
                val intent = Intent(context, ReadBookActivity::class.java)
                intent.putExtra("bookUrl", filePath)
                intent.putExtra("bookName", resources.fileName)
                intent.putExtra("bookUUID", "")
                intent.putExtra("readType", 1)
                context.startActivity(intent)
            } else if (FileUtils.getFileType(resources.mineType) == "pdf") {
                val intent = Intent(context, PdfActivity::class.java)
                intent.putExtra("bookId", "")
                intent.putExtra("filePath", filePath)
                intent.putExtra("readType", 1)
                context.startActivity(intent)
            } else if (resources.mineType == "pic_read") {
                val intent = Intent(context, PhotoActivity::class.java)
                intent.putExtra("bookId", "")
                intent.putExtra("filePath", filePath)
                intent.putExtra("readType", 1)
                context.startActivity(intent)
            } else if (resources.mineType.contains("image")) {
                val intent = Intent(context, PhotoActivity::class.java)
                intent.putExtra("bookId", "image")
                intent.putExtra("filePath", filePath)
                intent.putExtra("readType", 1)
                context.startActivity(intent)
            } else if (resources.fileName.contains("kred")) {
                ResourcesActivity.currentKRedName = resources.fileName
                ZipUtils.unZipFiles(
                    context as Activity,
                    filePath,
                    ZipUtils.password,
                    object : ZipUtils.OnUnZipListener {
                        override fun onSuccess(savePath: String) {
                            // Building the new entry and starting the activity are posted to the
                            // UI thread through runOnUI.
                            runOnUI {
                                val kredPath = FileUtils.getKRedFilePath(savePath)
                                val resources = ResourcesEntity()
                                // An extracted directory is treated as a picture book (pic_read),
                                // and a single file takes its mime type from
                                // FileUtils.getFileMimeTypeInFile. Its name without extension
                                // becomes fileName, which the recursive call uses for the text
                                // reader title and for the kred check.
                                if (File(kredPath).isDirectory) {
                                    resources.mineType = "pic_read"
                                } else {
                                    resources.mineType =
                                        FileUtils.getFileMimeTypeInFile(File(kredPath)).toString()
                                }
                                resources.fileName =
                                    FileUtils.getFileNoDotName(FileUtils.getFileNameFromPath(kredPath))
                                preview(context, resources, kredPath)
                            }
                        }
                    })
            }
        }

        /**
         * The bookmark functions from here on delegate to BookMarkDbManager one to one with no
         * checks of their own.
         */
        fun addBookMark(bookId: String, bookType: String, bookInfo: String) {
            BookMarkDbManager.insert(bookId, bookType, bookInfo)
        }

        fun queryBookMarkByUuid(bookUuid: String): List<BookMarkEntity>? {
            return BookMarkDbManager.queryBookMarkByBookId(bookUuid)
        }

        fun deleteBookMark(id: Long) {
            BookMarkDbManager.delete(id)
        }

        fun queryBookMarkById(id: Long): BookMarkEntity {
            return BookMarkDbManager.queryBookMarkById(id)
        }

        fun renameBookMark(bookMark: BookMarkEntity) {
            BookMarkDbManager.update(bookMark)
        }

    }
}
