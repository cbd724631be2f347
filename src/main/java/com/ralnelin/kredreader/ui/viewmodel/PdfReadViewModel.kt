/*
 * Backs the PDF reader screen for either a bookshelf book (readType 0, looked up by bookId) or a
 * plain file path (any other readType). For a bookshelf book, the reading position is stored on
 * the book as a JSON record and read back as a page index. Bookmarks are saved as JSON through
 * BookUtils, and every add, delete or rename reposts the whole bookmark list to bookMark. Page
 * thumbnails are rendered with PdfiumCore on the IO dispatcher and posted to bookCatalog as one
 * list. The companion factory builds the model from the activity's arguments.
 */
package com.ralnelin.kredreader.ui.viewmodel

import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.bean.PdfImageItem
import com.ralnelin.kredreader.bean.PdfMarkBean
import com.ralnelin.kredreader.bean.PdfRecordBean
import com.ralnelin.kredreader.greendao.BookEntity
import com.ralnelin.kredreader.greendao.BookMarkEntity
import com.ralnelin.kredreader.manager.BookUtils
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.ui.PdfActivityContract
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.MyLogUtils
import com.ralnelin.kredreader.util.SPUtils
import com.ralnelin.kredreader.widget.PhotoReadMenu
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

class PdfReadViewModel(private val bookId: String, override val filePath: String, override val readType: Int) :
    ViewModel(), PhotoReadMenu.ShelfBook {
    override var isAddBookShelf = false

    private val app: App
        get() = App.myApplication
    /**
     * For readType 0, construction throws IllegalStateException when no book matches bookId; for
     * other types book stays null.
     */
    val book: BookEntity? =
        if (readType == 0) {
            checkNotNull(BookshelfManager.queryBookByUuid(bookId))
        } else {
            null
        }
    val currFile: File
        get() {
            return if (readType == 0) {
                // Bookshelf files sit in a folder named by the book's uuid, under the book's
                // fileName.
                File(FileUtils.getBookshelfDir(app, "${book?.uuid}/${book?.fileName}"))
            } else {
                File(filePath)
            }
        }

    val progression: Int
        get() = if (readType == 0) {
            // An empty or null progress string means nothing was saved, so reading opens at page
            // 0.
            if (TextUtils.isEmpty(book?.progress)) {
                0
            } else {
                val progress = book!!.progress
                val recordBean = PdfRecordBean.fromJSON(JSONObject(progress))
                recordBean.pageIndex
            }
        } else
            0

    fun saveProgression(currIndex: Int, totalPage: Int) = viewModelScope.launch {

        if (readType == 0) {
            // For example, index 5 of 20 pages gives 25.0, which is stored as 25 next to the page
            // index.
            val progress: Double = currIndex / totalPage.toDouble() * 100
            PdfRecordBean(currIndex, progress.toInt()).apply {
                BookshelfManager.saveProgression(bookId, toJSON().toString())
                MyLogUtils.e("saveProgress:${toJSON()}")
            }
        }
    }

    fun addBookMark(title: String, currIndex: Int) = viewModelScope.launch {
        // The mark keeps the book's numeric id, the creation time and the page it points to.
        PdfMarkBean(book!!.id, title, System.currentTimeMillis(), currIndex).apply {
            BookUtils.addBookMark(bookId, book!!.mineType, toJSON().toString())
            MyLogUtils.e("addBookMark:${toJSON()}")
            refreshBookMark()
        }
    }

    fun deleteBookMark(id: Long) = viewModelScope.launch {
        BookUtils.deleteBookMark(id)
        refreshBookMark()
    }

    fun renameBookMark(id: Long, name: String) = viewModelScope.launch {
        BookUtils.queryBookMarkById(id).apply {
            val pdfMarkBean = PdfMarkBean.fromJSON(JSONObject(bookInfo))
            // The record is rebuilt with the same id, creation time and page, so only the title
            // changes.
            bookInfo = PdfMarkBean(pdfMarkBean.id, name, pdfMarkBean.creation, pdfMarkBean.page).toJSON().toString()
            BookUtils.renameBookMark(this)
        }
        refreshBookMark()
    }

    val bookMark = MutableLiveData<List<BookMarkEntity>>()
    val bookCatalog = MutableLiveData<ArrayList<PdfImageItem>>()
    var pdfPageScroll by SPUtils("PDF_PAGE_SCROLL", false)

    /**
     * Uses postValue, so callers inside the coroutines above may run off the main thread; for
     * other readTypes nothing is posted.
     */
    fun refreshBookMark() {
        if (readType == 0) {
            checkNotNull(BookUtils.queryBookMarkByUuid(bookId)).let {
                bookMark.postValue(it)
            }
        }
    }

    fun getPdfCatalog(password: String) {
        try {
            // Each thumbnail is 200 high with the width scaled by the same ratio: a 612×792 page
            // gives ratio about 0.2525 and a width of 154.
            val thumbnailHeight = 200f
            // pdf目录列表
            val core = PdfiumCore(app)
            val pdfDocument = core.newDocument(ParcelFileDescriptor.open(currFile, ParcelFileDescriptor.MODE_READ_ONLY), password)
            val list = ArrayList<PdfImageItem>()

            // The document is opened on the calling thread, while the pages are rendered on IO.
            viewModelScope.launch(Dispatchers.IO) {
                val catalogPageCount = core.getPageCount(pdfDocument)
                for (i in 0 until catalogPageCount) {
                    // When viewModelScope is cancelled, the loop stops early, but the document is
                    // still closed and the pages done so far are still posted.
                    if (!isActive) break
                    core.openPage(pdfDocument, i)
                    val width: Float = core.getPageWidthPoint(pdfDocument, i).toFloat()
                    val height: Float = core.getPageHeightPoint(pdfDocument, i).toFloat()
                    val ratio = thumbnailHeight / height
                    val final_width: Int = (width * ratio).toInt()
                    val final_height: Int = (height * ratio).toInt()
                    val bitmap: Bitmap =
                        Bitmap.createBitmap(final_width, final_height, Bitmap.Config.ARGB_8888)

                    // Renders the whole page into the bitmap, starting from its top-left corner.
                    core.renderPageBitmap(pdfDocument, bitmap, i, 0, 0, final_width, final_height, true)
                    val imageItem = PdfImageItem(bitmap, i)
                    list.add(imageItem)
                }
                core.closeDocument(pdfDocument)
                bookCatalog.postValue(list)
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        fun createFactory(arguments: PdfActivityContract.Arguments): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Only this class can be built; any other requested class throws.
                    if (modelClass.isAssignableFrom(PdfReadViewModel::class.java)) {
                        @Suppress("UNCHECKED_CAST")
                        return PdfReadViewModel(arguments.bookId, arguments.filePath, arguments.readType) as T
                    }
                    throw IllegalAccessException("Unknown ViewModel class")
                }
            }
        }
    }
}
