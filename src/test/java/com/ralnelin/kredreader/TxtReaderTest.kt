package com.ralnelin.kredreader

import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import com.google.gson.Gson
import com.ralnelin.kredreader.PagedReaderSupport.rightIcon
import com.ralnelin.kredreader.ShelfSupport.book
import com.ralnelin.kredreader.TestSupport.idle
import com.ralnelin.kredreader.TestSupport.latestDialog
import com.ralnelin.kredreader.TestSupport.texts
import com.ralnelin.kredreader.TestSupport.waitUntil
import com.ralnelin.kredreader.TxtReaderSupport.SAMPLE
import com.ralnelin.kredreader.TxtReaderSupport.hideMenu
import com.ralnelin.kredreader.TxtReaderSupport.key
import com.ralnelin.kredreader.TxtReaderSupport.menuDialog
import com.ralnelin.kredreader.TxtReaderSupport.open
import com.ralnelin.kredreader.TxtReaderSupport.openSample
import com.ralnelin.kredreader.TxtReaderSupport.page
import com.ralnelin.kredreader.TxtReaderSupport.place
import com.ralnelin.kredreader.TxtReaderSupport.tap
import com.ralnelin.kredreader.TxtReaderSupport.tapNext
import com.ralnelin.kredreader.TxtReaderSupport.tapPrev
import com.ralnelin.kredreader.TxtReaderSupport.toc
import com.ralnelin.kredreader.TxtReaderSupport.uuid
import com.ralnelin.kredreader.bean.TxtBookMark
import com.ralnelin.kredreader.bean.TxtRecordBean
import com.ralnelin.kredreader.manager.BookDBManager
import com.ralnelin.kredreader.manager.BookMarkDbManager
import com.ralnelin.kredreader.read.AppConfig
import com.ralnelin.kredreader.read.ReadBook
import com.ralnelin.kredreader.read.ui.ReadBookActivity
import com.ralnelin.kredreader.read.utils.putPrefBoolean
import com.ralnelin.kredreader.ui.ResourcesActivity
import com.ralnelin.kredreader.util.ZipUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** TXT reader: open and page, catalog, bookmarks, progress, the shelf's progress, preview, keys and tap zones. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TxtReaderTest {

    private fun marks(uuid: String) =
        BookMarkDbManager.queryBookMarkByBookId(uuid).map { Gson().fromJson(it.bookInfo, TxtBookMark::class.java) }

    /** T1: the sample opens at its first page with header and footer; the middle shows the menu; sides turn pages. */
    @Test
    fun opensAtFirstPageAndTurnsPagesAcrossChapters() {
        val reader = openSample()
        assertEquals(0 to 0, place())
        assertTrue(page(reader).contentTextView.textPage!!.text.startsWith("Welcome to KredReader"))
        assertEquals(listOf(SAMPLE, "1/1"), listOf(page(reader).tvFooterLeft.text, page(reader).tvFooterRight.text).map { it.toString() })
        assertTrue(page(reader).tvHeaderLeft.text.matches(Regex("\\d\\d:\\d\\d")))

        tap(reader, 0.5f, 0.5f)
        assertTrue(reader.viewBinding.readMenu.isShown)
        hideMenu(reader)
        assertFalse(reader.viewBinding.readMenu.isShown)

        tapNext(reader)
        assertEquals(1 to 0, place())
        assertEquals("Chapter 1 Your Bookshelf", page(reader).tvFooterLeft.text.toString())
        tapNext(reader)
        assertEquals(1 to 1, place())
        tapPrev(reader)
        tapPrev(reader)
        assertEquals(0 to 0, place())
        assertTrue(page(reader).contentTextView.textPage!!.text.startsWith("Welcome"))
    }

    /** T2: the catalog lists the chapters and jumps to the one tapped. */
    @Test
    fun catalogListsChaptersAndJumps() {
        val reader = openSample()
        val list = toc(reader, 0)
        assertEquals(listOf(SAMPLE, "Chapter 1 Your Bookshelf", "Chapter 2 Groups"), list.take(3).map { texts(it).first() })
        list[3].performClick()
        idle()
        assertEquals(3 to 0, place())
        assertEquals("Chapter 3 Reading", page(reader).tvFooterLeft.text.toString())
        assertNull(reader.supportFragmentManager.findFragmentByTag("toc"))
    }

    /** T3 + T4: the menu's icon adds a bookmark here; the tab lists it, jumps, renames and deletes, also when reopened. */
    @Test
    fun bookmarksAddListJumpRenameDelete() {
        val reader = openSample()
        val uuid = uuid(SAMPLE)
        tapNext(reader)
        tapNext(reader)
        TxtReaderSupport.showMenu(reader)
        rightIcon(reader).performClick()
        val first = marks(uuid).single()
        assertEquals(listOf(1, ReadBook.curPage()!!.start), listOf(first.chapterIndex, first.chapterPos))
        assertEquals("Chapter 1 Your Bookshelf", first.name)

        toc(reader, 0)[4].performClick()
        idle()
        assertEquals(4, ReadBook.durChapterIndex)
        val tab = toc(reader, 1)
        assertEquals("Chapter 1 Your Bookshelf", tab.single().findViewById<android.widget.TextView>(R.id.tv_chapter_name).text)
        tab.single().performClick()
        idle()
        assertEquals(1 to 1, place())

        // a second bookmark, then the tab opened again: rename and delete hit the row tapped
        TxtReaderSupport.idleFor(1000)
        tapNext(reader)
        TxtReaderSupport.showMenu(reader)
        rightIcon(reader).performClick()
        val second = toc(reader, 1)
        assertEquals(2, second.size)
        second[1].findViewById<View>(R.id.tv_more).performClick()
        latestDialog().findViewById<View>(R.id.button_rename).performClick()
        PagedReaderSupport.input("Harbour")
        assertEquals(listOf("Chapter 1 Your Bookshelf", "Harbour"), marks(uuid).map { it.name })
        second[1].findViewById<View>(R.id.tv_more).performClick()
        latestDialog().findViewById<View>(R.id.button_delete).performClick()
        assertEquals(listOf(first.chapterPos), marks(uuid).map { it.chapterPos })
    }

    /** T5: the progress dialog moves by chapter (or by page when set); previous and next chapter. */
    @Test
    fun progressDialogMovesByChapterOrPage() {
        val reader = openSample()
        var dialog = menuDialog(reader, R.id.ll_read_progress, "readProgress").requireView()
        val seek = dialog.findViewById<SeekBar>(R.id.seek_read_page)
        assertEquals(ReadBook.chapterList.size - 1, seek.max)
        seek.progress = 2
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        assertEquals(2 to 0, place())
        dialog.findViewById<View>(R.id.tv_next).performClick()
        assertEquals(3 to 0, place())
        dialog.findViewById<View>(R.id.tv_pre).performClick()
        dialog.findViewById<View>(R.id.tv_pre).performClick()
        assertEquals(1 to 0, place())

        AppConfig.changeProgress = true
        hideMenu(reader)
        dialog = menuDialog(reader, R.id.ll_read_progress, "readProgress").requireView()
        val pages = dialog.findViewById<SeekBar>(R.id.seek_read_page)
        assertEquals(ReadBook.curTextChapter!!.pageSize - 1, pages.max)
        pages.progress = 1
        shadowOf(pages).onSeekBarChangeListener.onStopTrackingTouch(pages)
        assertEquals(1 to 1, place())
    }

    /** T6: closing (the title bar's up arrow) saves the place in the book's row, the shelf shows the progress, reopening returns there. */
    @Test
    fun closingSavesThePlaceShownOnTheShelf() {
        val main = TestSupport.startMain()
        val uuid = uuid(SAMPLE)
        val controller = open(main, SAMPLE)
        repeat(3) { tapNext(controller.get()) }
        val place = place()
        val percent = ReadBook.progressText()
        TxtReaderSupport.showMenu(controller.get())
        PagedReaderSupport.toolbar(controller.get()).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) } }
            .first { it is ImageButton }.performClick()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        val record = Gson().fromJson(book(SAMPLE).progress, TxtRecordBean::class.java)
        assertEquals(place.first, record.chapterIndex)
        assertEquals(percent, record.processString)
        waitUntil { "${percent.trimEnd('%').toDouble().toInt()}%" in texts(ShelfSupport.row(ShelfSupport.shelf(main), SAMPLE)) }

        open(main, SAMPLE)
        assertEquals(place, place())
    }

    /** T13: a previewed TXT resource goes onto the shelf from the menu's right icon. */
    @Test
    fun previewedTxtIsAddedToTheShelf() {
        val main = TestSupport.startMain()
        ZipUtils.password = "kred-test"
        ResourcesSupport.addResource("story.txt", "Chapter 1 Start\nOnce upon a time".toByteArray())
        main.viewBinding.layoutMainMenu.linearMyResources.performClick()
        val res = ResourcesSupport.started(main, ResourcesActivity::class.java)
        ResourcesSupport.row(res, "story.txt").performClick()
        val reader = ResourcesSupport.started(res, ReadBookActivity::class.java)
        assertEquals(1, ReadBook.readType)
        assertEquals("Chapter 1 Start", page(reader).tvFooterLeft.text.toString())
        TxtReaderSupport.showMenu(reader)
        rightIcon(reader).performClick()
        waitUntil { BookDBManager.queryByKey("story").isNotEmpty() }
        assertTrue(ReadBook.isAddBookShelf())
    }

    /** T14: volume keys turn pages when set; left taps follow clickAction*; back is ignored when disabled. */
    @Test
    fun volumeKeysTapZonesAndBackKey() {
        val reader = openSample()
        key(reader, KeyEvent.KEYCODE_VOLUME_DOWN)
        assertEquals(1 to 0, place())
        key(reader, KeyEvent.KEYCODE_VOLUME_UP)
        assertEquals(0 to 0, place())
        AppConfig.volumeKeyPage = false
        key(reader, KeyEvent.KEYCODE_VOLUME_DOWN)
        assertEquals(0 to 0, place())

        AppConfig.clickActionTL = 1
        tap(reader, 0.1f, 0.1f)
        assertEquals(1 to 0, place())
        tap(reader, 0.1f, 0.9f) // BL stays "previous"
        assertEquals(0 to 0, place())

        TestSupport.app.putPrefBoolean("disableReturnKey", true)
        key(reader, KeyEvent.KEYCODE_BACK)
        assertFalse(reader.isFinishing)
        TestSupport.app.putPrefBoolean("disableReturnKey", false)
        key(reader, KeyEvent.KEYCODE_BACK)
        assertTrue(reader.isFinishing)
    }
}
