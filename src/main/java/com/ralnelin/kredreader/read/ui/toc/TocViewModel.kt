/*
 * Publishes the current ReadBook book to observers and turns the stored bookmark rows for that
 * book into display Bookmarks. getBookMark rebuilds both its returned list and idList on every
 * call, so the two stay in step.
 */
package com.ralnelin.kredreader.read.ui.toc

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ralnelin.kredreader.bean.TxtBookMark
import com.ralnelin.kredreader.manager.BookMarkDbManager
import com.ralnelin.kredreader.read.ReadBook
import com.ralnelin.kredreader.read.entity.Book
import com.ralnelin.kredreader.read.entity.Bookmark
import com.ralnelin.kredreader.read.ui.BaseViewModel
import com.ralnelin.kredreader.read.utils.GSON
import com.ralnelin.kredreader.util.TimeUtils

class TocViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Database ids of the bookmarks from the last getBookMark call, in the same order as the
     * returned list.
     */
    val idList = ArrayList<Long>()
    var bookData = MutableLiveData<Book>()

    fun initBook() {
        // postValue lets this run off the main thread.
        bookData.postValue(ReadBook.book)
    }

    fun getBookMark(): ArrayList<Bookmark> {
        // Cleared before the early return, so read type 1 leaves no stale ids.
        idList.clear()
        // Read type 1 has no stored bookmarks
        if (ReadBook.readType == 1) {
            return ArrayList()
        }
        val bookList = ArrayList<Bookmark>()
        // ReadBook.book must be non-null here, or the !! throws.
        BookMarkDbManager.queryBookMarkByBookId(ReadBook.book!!.bookUUID).apply {
            if (this.size > 0) {
                for (bookMarkEntity in this) {
                    // A null bookInfo, malformed JSON or a null parse result skips only that row,
                    // not the whole list.
                    kotlin.runCatching {
                        GSON.fromJson<TxtBookMark>(
                            bookMarkEntity.bookInfo ?: throw JsonSyntaxException("解析字符串为空"),
                            object : TypeToken<TxtBookMark>() {}.type
                        ) ?: throw NullPointerException()
                    }.onSuccess { item ->
                        bookList.add(
                            Bookmark(
                                content = item.text,
                                time = TimeUtils.getTime(
                                    context,
                                    item.time
                                ),
                                bookName = item.fileName,
                                chapterName = item.name,
                                chapterIndex = item.chapterIndex,
                                chapterPos = item.chapterPos
                            )
                        )
                        // Added only on success, so idList[i] is the row behind bookList[i].
                        idList.add(bookMarkEntity.id)
                    }
                }
            }
        }
        return bookList
    }
}
