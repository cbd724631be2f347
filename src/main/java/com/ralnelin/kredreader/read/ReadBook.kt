package com.ralnelin.kredreader.read

import com.google.gson.reflect.TypeToken
import com.ralnelin.kredreader.bean.TxtRecordBean
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.read.entity.Book
import com.ralnelin.kredreader.read.entity.BookChapter
import com.ralnelin.kredreader.read.entity.TextChapter
import com.ralnelin.kredreader.read.entity.TextPage
import com.ralnelin.kredreader.read.utils.GSON
import java.io.File

/** The open TXT book: its chapters and the place being read (chapter, char position, page). */
object ReadBook {
    var book: Book? = null
    var readType = 0 // 0 = a shelf book, 1 = a previewed resource
    var chapterList: List<BookChapter> = emptyList()
        private set
    var durChapterIndex = 0
        private set
    /** Char position of the current page in its chapter: the place kept across re-layouts. */
    var durChapterPos = 0
        private set
    var curTextChapter: TextChapter? = null
        private set
    val durPageIndex: Int get() = curTextChapter?.getPageIndexByCharIndex(durChapterPos) ?: 0
    var callBack: CallBack? = null
    private var text = ""
    private var addBookShelf = false

    fun isAddBookShelf(): Boolean = addBookShelf

    fun setAddBookShelf(added: Boolean) {
        addBookShelf = added
    }

    /** Loads the file, splits it and restores the saved place; false when the file cannot be read. */
    fun initBook(book: Book, readType: Int): Boolean {
        this.book = book
        this.readType = readType
        addBookShelf = false
        curTextChapter = null
        chapterList = emptyList()
        text = runCatching { TxtLoader.readText(File(book.bookUrl)) }.getOrElse { return false }
        chapterList = TxtLoader.splitChapters(text, book.name)
        durChapterIndex = 0
        durChapterPos = 0
        if (readType == 0) runCatching {
            val record = GSON.fromJson<TxtRecordBean>(
                BookshelfManager.queryBookByUuid(book.bookUUID)?.progress, object : TypeToken<TxtRecordBean>() {}.type
            )
            durChapterIndex = record.chapterIndex.coerceIn(chapterList.indices)
            durChapterPos = record.chapterPos
        }
        return true
    }

    fun chapterText(index: Int): String = chapterList[index].let { text.substring(it.start, it.end) }

    fun curPage(): TextPage? = curTextChapter?.pages?.getOrNull(durPageIndex)

    /** Lays out the current chapter again (style or view size changed) and shows it. */
    fun loadContent() {
        val ready = chapterList.isNotEmpty() && ChapterProvider.viewWidth > 0 && ChapterProvider.viewHeight > 0
        curTextChapter = if (ready) ChapterProvider.layout(chapterList[durChapterIndex], chapterText(durChapterIndex)) else null
        callBack?.upContent()
    }

    fun openChapter(index: Int, chapterPos: Int = 0) {
        if (index !in chapterList.indices) return
        durChapterIndex = index
        durChapterPos = chapterPos
        loadContent()
    }

    fun moveToNextPage(): Boolean {
        val chapter = curTextChapter ?: return false
        if (durPageIndex < chapter.pageSize - 1) {
            durChapterPos = chapter.pages[durPageIndex + 1].start
            callBack?.upContent()
            return true
        }
        return moveToNextChapter(true)
    }

    fun moveToPrevPage(): Boolean {
        val chapter = curTextChapter ?: return false
        if (durPageIndex > 0) {
            durChapterPos = chapter.pages[durPageIndex - 1].start
            callBack?.upContent()
            return true
        }
        return moveToPrevChapter(true)
    }

    fun moveToNextChapter(upContent: Boolean): Boolean {
        if (durChapterIndex >= chapterList.size - 1) return false
        durChapterIndex++
        durChapterPos = 0
        if (upContent) loadContent()
        return true
    }

    /** @param toLast open the previous chapter at its last page, else at its start */
    fun moveToPrevChapter(upContent: Boolean, toLast: Boolean = true): Boolean {
        if (durChapterIndex <= 0) return false
        durChapterIndex--
        durChapterPos = if (toLast) Int.MAX_VALUE else 0
        if (upContent) {
            loadContent()
            curPage()?.let { durChapterPos = it.start }
        }
        return true
    }

    fun skipToPage(index: Int) {
        val chapter = curTextChapter ?: return
        durChapterPos = chapter.pages[index.coerceIn(0, chapter.pageSize - 1)].start
        callBack?.upContent()
    }

    /** The share of the book read, as the shelf shows it. */
    fun progressText(): String {
        val pages = curTextChapter?.pageSize ?: 1
        val percent = (durChapterIndex + (durPageIndex + 1f) / pages) * 100f / chapterList.size.coerceAtLeast(1)
        return String.format(java.util.Locale.ROOT, "%.1f%%", percent)
    }

    /** Stores the place in the shelf book's row (not for a previewed resource). */
    fun saveRead() {
        val book = book ?: return
        if (readType != 0 || chapterList.isEmpty()) return
        val record = TxtRecordBean(book.name, durChapterIndex, durChapterPos, progressText())
        BookshelfManager.saveProgression(book.bookUUID, GSON.toJson(record))
    }

    interface CallBack {
        fun upContent()
    }
}
