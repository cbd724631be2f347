/*
 * Backs a photo-based reader screen with the shelf book's saved progress and its bookmark list.
 * Only readType 0 loads a BookEntity when the model is built; other read types get null and skip
 * bookmark queries. Bookmark edits run in viewModelScope, call BookUtils, then call
 * refreshBookMark, which posts a new list to bookMark so observers update. The companion factory
 * builds the model from the activity's contract arguments.
 */
package com.ralnelin.kredreader.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ralnelin.kredreader.bean.PhotoMarkBean
import com.ralnelin.kredreader.greendao.BookEntity
import com.ralnelin.kredreader.greendao.BookMarkEntity
import com.ralnelin.kredreader.manager.BookUtils
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.ui.PhotoActivityContract
import com.ralnelin.kredreader.widget.PhotoReadMenu
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.roundToInt

class PhotoReaderViewModel(
    private val bookId: String,
    override val filePath: String,
    override val readType: Int
) : ViewModel(), PhotoReadMenu.ShelfBook {

    /**
     * For readType 0 a book missing from the shelf throws during construction, so the model cannot
     * exist without it.
     */
    val book: BookEntity? = if (readType == 0) {
        BookshelfManager.queryBookByUuid(bookId) ?: throw IllegalStateException("Required value was null.")
    } else {
        null
    }

    override var isAddBookShelf = false

    val bookMark: MutableLiveData<MutableList<BookMarkEntity>> = MutableLiveData()


    fun getProgression(pageCount: Int): Int {
        // The stored progress is a percentage of the whole book
        return if (readType == 0
            && !TextUtils.isEmpty(book?.progress)
        ) {
            // Converts the stored percentage to a zero-based index: 50 with 10 pages gives
            // round(5.0) - 1 = 4.
            val page =
                (pageCount * book?.progress!!.toDouble() / 100).roundToInt() - 1
            // Results below 1 or past the end fall back to the first page: 0% gives -1, which
            // becomes 0, while 100% of 10 pages gives 9 and is kept.
            if (page < pageCount && page > 0) {
                page
            } else {
                0
            }
        } else {
            0
        }
    }

    fun deleteBookMark(markId: Long) = viewModelScope.launch {
        BookUtils.deleteBookMark(markId)
        refreshBookMark()
    }

    fun refreshBookMark() {
        if (readType != 0) {
            return
        }

        // A null query result throws instead of posting an empty list.
        val list = BookUtils.queryBookMarkByUuid(bookId)
            ?: throw IllegalStateException("Required value was null.")

        // postValue lets this run from the coroutines above, and toMutableList hands observers a
        // new list.
        bookMark.postValue(list.toMutableList())
    }

    companion object {
        fun createFactory(
            arguments: PhotoActivityContract.Arguments
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass.isAssignableFrom(PhotoReaderViewModel::class.java)) {
                        return PhotoReaderViewModel(
                            arguments.bookId,
                            arguments.filePath,
                            arguments.readType
                        ) as T
                    }
                    // The factory only builds PhotoReaderViewModel; any other requested class
                    // throws.
                    throw IllegalAccessException("Unknown ViewModel class")
                }
            }
        }
    }

    fun renameBookMark(markId: Long, bookmarkName: String) = viewModelScope.launch {
        val bookMark = BookUtils.queryBookMarkById(markId)
        // bookInfo stores the bookmark as JSON; only the title is replaced, and every other field
        // is copied unchanged before saving.
        val photoBookmark = PhotoMarkBean.fromJSON(JSONObject(bookMark.bookInfo))
        bookMark.bookInfo = PhotoMarkBean(
            id = photoBookmark.id,
            title = bookmarkName,
            position = photoBookmark.position,
            creation = photoBookmark.creation,
            progress = photoBookmark.progress,
            path = photoBookmark.path
        ).toJSON().toString()

        BookUtils.renameBookMark(bookMark)
        refreshBookMark()
    }
}
