package com.ralnelin.kredreader

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.DialogFragment
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.idle
import com.ralnelin.kredreader.manager.BookDBManager
import com.ralnelin.kredreader.read.ReadBook
import com.ralnelin.kredreader.read.ui.ReadBookActivity
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.util.FileUtils
import java.io.File
import java.time.Duration
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Helpers of the TXT reader tests: books on the shelf, taps on the page, the menu's dialogs. */
object TxtReaderSupport {
    const val SAMPLE = "KRed阅读器"

    /** [chapters] chapters of [paragraphs] paragraphs each, headed "第N章". */
    fun chapters(chapters: Int, paragraphs: Int) = (1..chapters).joinToString("\n") { c ->
        "第${c}章 标题$c\n" + (1..paragraphs).joinToString("\n") { p -> "　　第${c}章的第${p}段，" + "这是一段用来排版的正文。".repeat(4) }
    }

    /** A TXT file stored on the shelf the way the app stores one; returns its uuid. */
    fun addBook(title: String, bytes: ByteArray): String {
        val uuid = UUID.randomUUID().toString()
        File(FileUtils.getBookshelfDir(app, uuid), "$uuid.txt").writeBytes(bytes)
        BookDBManager.insertBookshelf(uuid, "$uuid.txt", bytes.size.toLong(), title, "text/plain", "1")
        return uuid
    }

    fun uuid(title: String) = ShelfSupport.book(title).uuid!!

    /** Taps the book [title] on the shelf and starts the reader it opens. */
    fun open(main: MainActivity, title: String): ActivityController<ReadBookActivity> {
        main.refresh()
        TestSupport.waitUntil { title in ShelfSupport.titles(main) }
        ShelfSupport.row(ShelfSupport.shelf(main), title).performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().also { idle() }
    }

    fun openSample(): ReadBookActivity = open(TestSupport.startMain(), SAMPLE).get()

    /** Chapter and page being read. */
    fun place() = ReadBook.durChapterIndex to ReadBook.durPageIndex

    fun page(reader: ReadBookActivity) = reader.viewBinding.readView.curPage.binding

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun touch(reader: ReadBookActivity, x: Float, y: Float, hold: Long) {
        val view = reader.viewBinding.readView
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        if (hold > 0) idleFor(hold)
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idleFor(400) // a page turn's animation
    }

    /** Taps the page at a fraction of its width and height. */
    fun tap(reader: ReadBookActivity, fx: Float, fy: Float) =
        reader.viewBinding.readView.let { touch(reader, it.width * fx, it.height * fy, 0) }

    fun tapNext(reader: ReadBookActivity) = tap(reader, 0.9f, 0.5f)

    fun tapPrev(reader: ReadBookActivity) = tap(reader, 0.1f, 0.5f)

    /** Presses on the page's text at char [index] of the shown page's first line. */
    fun longPress(reader: ReadBookActivity, index: Int) {
        val content = page(reader).contentTextView
        val line = content.textPage!!.lines.first()
        val at = IntArray(2).also { content.getLocationInWindow(it) }
        val origin = IntArray(2).also { reader.viewBinding.readView.getLocationInWindow(it) }
        touch(reader, at[0] - origin[0] + line.xs[index] + 1, at[1] - origin[1] + line.top + 2,
            ViewConfiguration.getLongPressTimeout() + 100L)
    }

    fun key(reader: ReadBookActivity, code: Int, repeat: Int = 0) {
        reader.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, repeat))
        reader.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, code, 0))
        idle()
    }

    fun showMenu(reader: ReadBookActivity) {
        if (!reader.viewBinding.readMenu.isShown) tap(reader, 0.5f, 0.5f)
    }

    fun hideMenu(reader: ReadBookActivity) {
        reader.findViewById<View>(R.id.vw_menu_bg).performClick()
        idleFor(1000)
    }

    /** Rows of the catalog dialog's [tab] (0 chapters, 1 bookmarks), opened from the menu. */
    fun toc(reader: ReadBookActivity, tab: Int): List<View> {
        idleFor(1000)
        showMenu(reader)
        return PagedReaderSupport.rows(PagedReaderSupport.catalog(reader, "toc", tab))
    }

    /** Taps the menu entry [id] and returns the dialog it opened under [tag]. */
    fun menuDialog(reader: ReadBookActivity, id: Int, tag: String): DialogFragment {
        showMenu(reader)
        reader.findViewById<View>(id).performClick()
        idle()
        return reader.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }
}
