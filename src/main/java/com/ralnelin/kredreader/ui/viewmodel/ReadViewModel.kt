/*
 * Holds the state behind the reader screen: it opens a book file with Readium, keeps reading
 * settings, and stores reading progress and bookmarks. When readType is 0, the book is a shelf
 * entry looked up by bookId; any other value reads the file at filePath, and progress and bookmark
 * storage are skipped. Each settings setter first writes the SPUtils-backed value and then
 * rebuilds EpubPreferences, so observers of epubPreferences receive the new settings.
 * getPublication must return true before publication or catalogList is read, because both are
 * lateinit.
 */
package com.ralnelin.kredreader.ui.viewmodel

import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.bean.EpubMarkBean
import com.ralnelin.kredreader.greendao.BookMarkEntity
import com.ralnelin.kredreader.manager.BookUtils
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.ui.ReaderActivityContract
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.MyLogUtils
import com.ralnelin.kredreader.util.SPUtils
import com.ralnelin.kredreader.util.read.pdf.PdfiumPreferences
import java.io.File
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.preferences.Color
import org.readium.r2.shared.ExperimentalReadiumApi
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.opds.images
import org.readium.r2.shared.util.getOrElse
import org.readium.r2.shared.util.toUrl

@OptIn(ExperimentalReadiumApi::class)
class ReadViewModel(private val bookId: String,val filePath:String, val readType:Int) : ViewModel() {

    companion object {
        /**
         * The factory builds this ViewModel only. Any other requested class throws, and the
         * constructor values come straight from the activity arguments.
         */
        fun createFactory(arguments: ReaderActivityContract.Arguments): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (!modelClass.isAssignableFrom(ReadViewModel::class.java)) {
                        throw IllegalAccessException("Unknown ViewModel class")
                    }
                    return ReadViewModel(arguments.bookId,arguments.filePath,arguments.readType) as T
                }
            }
        }
    }

    var isAddBookShelf = false
    lateinit var publication: Publication
    val epubPreferences = MutableLiveData<EpubPreferences>()
    /**
     * When readType is 0, creating the ViewModel fails if the shelf has no book with this uuid.
     * For other types book is null, so the members that use book!! are only meant for readType 0.
     */
    val book =
        if (readType == 0) BookshelfManager.queryBookByUuid(bookId) ?: error("Required value was null.") else null

    val bookMark = MutableLiveData<List<BookMarkEntity>>()

    /**
     * Each of these settings is read and written through an SPUtils delegate, using the given key
     * and default value.
     */
    var fontSize by SPUtils("fontSize", 1F)
    var bgColor by SPUtils("backgroundColor", getApp().getColor(R.color.bg_3))
    var pageMargin by SPUtils("page_margins", 1F)
    var pageScroll by SPUtils("PAGE_SCROLL", false)
    var topBg = MutableLiveData<Int>()
    val pdfPreferences = MutableLiveData<PdfiumPreferences>()
    val currProgress = MutableLiveData<Int>()
    val currChapter = MutableLiveData<Locator>()
    lateinit var catalogList: List<Link>

    /**
     * A saved progress string is the Locator JSON written by saveProgression. A null progress
     * gives no starting locator, and an empty string is parsed as an empty JSON object.
     */
    val initialLocator = if (readType == 0) {
        if (book?.progress == null) null else {
            val locatorJson = if(!TextUtils.isEmpty(book.progress)) book.progress else "{}"
            Locator.fromJSON(JSONObject(locatorJson))
        }
    }else{
        Locator.fromJSON(JSONObject("{}"))
    }

    /** Opens the book; false when it cannot be opened (the activity shows the error). */
    suspend fun getPublication(): Boolean {
        // If the asset cannot be retrieved, the method returns false right away and nothing is
        // logged.
        val asset = getApp().readium.assetRetriever.retrieve(getCurrFile().toUrl())
            .getOrElse { return false }
        getApp().readium.publicationOpener.open(
            asset, allowUserInteraction = true,
        ).onSuccess {
            this.publication = it
            MyLogUtils.e(it.metadata.title.toString())
            // The catalog falls back in order: table of contents, then reading order, then images.
            // For example, a comic archive with no TOC and no reading order lists its images.
            this.catalogList = if (publication.tableOfContents.isNotEmpty()) {
                publication.tableOfContents
            } else if (publication.readingOrder.isNotEmpty()) {
                publication.readingOrder
            } else if (publication.images.isNotEmpty()) {
                publication.images
            } else {
                mutableListOf()
            }
        }.onFailure {
            MyLogUtils.e(it.message.toString())
        }
        // Success is judged by whether the lateinit property was assigned. An open failure leaves
        // it unset, which yields false.
        return ::publication.isInitialized
    }

    private fun getApp(): App {
        return App.myApplication
    }

    val initialEpubPreferences: EpubPreferences

    /**
     * This init block runs after the property initializers declared above it, so the stored
     * settings are already readable. It takes a one-time snapshot for the navigator's first
     * render.
     */
    init {
        initialEpubPreferences = EpubPreferences(
            fontSize = fontSize.toDouble(),
            backgroundColor = Color(bgColor),
            pageMargins = pageMargin.toDouble(),
            scroll = pageScroll
        )
    }

    fun getCurrFile(): File {
        return if (readType == 0) {
            // The book is stored under the bookshelf directory at "<uuid>/<fileName>".
            File(FileUtils.getBookshelfDir(getApp(), "${book?.uuid}/${book?.fileName}"))
        } else {
            File(filePath)
        }
    }

    fun getMineType(): String {
        return FileUtils.getFileType(book!!.mineType)
    }

    /**
     * The saved JSON is what initialLocator parses the next time the book is opened.
     */
    fun saveProgression(locator: Locator) = viewModelScope.launch {
        if (readType == 0) {
            MyLogUtils.i("Saving locator for book $bookId: $locator.")
            BookshelfManager.saveProgression(bookId, locator.toJSON().toString())
        }
    }

    fun addBookMark(title: String, locator: Locator) = viewModelScope.launch {
        MyLogUtils.i("Add bookMark for book $bookId: $locator.")
        val bookMarkBean = EpubMarkBean(
            book!!.id,
            title,
            System.currentTimeMillis(),
            locator.toJSON().toString()
        )
        BookUtils.addBookMark(bookId, book.mineType, bookMarkBean.toJSON().toString())
        // The list is re-queried after the insert, so observers see the new bookmark.
        refreshBookMark()
    }

    fun deleteBookMark(id: Long) = viewModelScope.launch {
        deleteBookMarkAndRefresh(id, this@ReadViewModel)
    }

    fun renameBookMark(id: Long, name: String) = viewModelScope.launch {
        renameBookMarkAndRefresh(id, name, this@ReadViewModel)
    }

    fun settingFontSizeAdd() {
        MyLogUtils.e(fontSize.toString())
        // The limit is checked before each step. Starting from 1.0, ten presses reach about 2.0,
        // and further presses change nothing.
        if (fontSize >= 2f) return
        fontSize += 0.1f
        fetchEpubPreferences()
    }

    fun settingFontSizeSubtract() {
        MyLogUtils.e(fontSize.toString())
        // Starting from 1.0, five presses reach about 0.5, the lower limit.
        if (fontSize <= 0.5f) return
        fontSize -= 0.1f
        fetchEpubPreferences()
    }

    fun settingBgColor(@ColorInt color: Int) {
        bgColor = color
        fetchEpubPreferences()
        // The background colour also goes to topBg, so views outside the navigator can match it.
        fetchBg()
    }

    fun setPageMargins(value: Float) {
        pageMargin = value
        fetchEpubPreferences()
    }

    fun setScroll(value: Boolean) {
        pageScroll = value
        fetchEpubPreferences()
    }

    fun fetchEpubPreferences() {
        // This uses setValue, so it must be called on the main thread.
        epubPreferences.value = EpubPreferences(
            fontSize = fontSize.toDouble(),
            backgroundColor = Color(bgColor),
            pageMargins = pageMargin.toDouble(),
            scroll = pageScroll
        )
    }

    fun fetchBg() {
        topBg.value = bgColor
    }

    fun refreshBookMark() {
        if (readType == 0) {
            // postValue lets this run from a coroutine or background thread. It fails if the query
            // returns null.
            bookMark.postValue(BookUtils.queryBookMarkByUuid(bookId) ?: error("Required value was null."))
        }
    }

    fun setCurrentProgress(locator: Locator) {
        //获取阅读进度
        try {
            // totalProgression is a fraction from 0 to 1 that is scaled and truncated, so 0.456
            // becomes 45. A null value throws here, and the catch posts 0 without updating the
            // chapter.
            val progress =(locator.locations.totalProgression!!.times(100)).toInt()
            currProgress.postValue(progress)
            currChapter.postValue(locator)
        }catch (ex:Exception){
            currProgress.postValue(0)
        }
    }

}
