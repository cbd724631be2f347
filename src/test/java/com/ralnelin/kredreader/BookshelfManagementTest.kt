package com.ralnelin.kredreader

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.ralnelin.kredreader.ShelfSupport.book
import com.ralnelin.kredreader.ShelfSupport.editMode
import com.ralnelin.kredreader.ShelfSupport.input
import com.ralnelin.kredreader.ShelfSupport.openGroup
import com.ralnelin.kredreader.ShelfSupport.popup
import com.ralnelin.kredreader.ShelfSupport.row
import com.ralnelin.kredreader.ShelfSupport.shelf
import com.ralnelin.kredreader.ShelfSupport.tap
import com.ralnelin.kredreader.ShelfSupport.titles
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.latestDialog
import com.ralnelin.kredreader.TestSupport.waitUntil
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.manager.BookDBManager
import com.ralnelin.kredreader.manager.GroupDBManager
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.SPUtils
import com.ralnelin.kredreader.widget.SimpleSmartLayout
import java.io.File
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Bookshelf management from MainActivity and the group screen (sample shelf: group "合集" with two books, a TXT, a PDF). */
@RunWith(RobolectricTestRunner::class)
class BookshelfManagementTest {
    private lateinit var main: MainActivity
    private val group = "合集"
    private val txt = "KRed阅读器"
    private val pdf = "PDF样本"

    @Before
    fun start() {
        main = TestSupport.startMain()
    }

    private fun title() = main.baseBinding.textTitle.text.toString()

    private fun books() = main.mAdapter.data.filter { it.type == 1 }.map { it.title }

    private fun longPress(title: String) = row(shelf(main), title).performLongClick()

    private fun check(title: String, count: Int) {
        row(shelf(main), title).performClick()
        waitUntil { title() == app.getString(R.string.check_num, count) }
    }

    @Test
    fun groupOpensItsBooksAndBackReturnsToTheShelf() {
        val screen = openGroup(main, group)
        assertEquals(group, screen.baseBinding.textTitle.text.toString())
        assertEquals(setOf("《合集 1》", "《合集 2》"), titles(shelf(screen)).toSet())
        screen.baseBinding.imageLeft.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun searchFiltersByTitleAndClearingRestores() {
        val search = main.viewBinding.layoutMain.editSearch
        search.setText("PDF")
        assertEquals(listOf(pdf), titles(main))
        search.setText(group)
        assertEquals(listOf(group), titles(main))
        search.setText("")
        assertEquals(setOf(group, txt, pdf), titles(main).toSet())
    }

    @Test
    fun sortByCreationLastReadAndNameEachTapToggling() {
        listOf(txt to 1L, pdf to 2L).forEach { (title, time) ->
            BookDBManager.dao.update(book(title).apply { creation = time; lastDate = 3 - time })
        }
        fun sortBy(id: Int): List<String> {
            main.baseBinding.imageOther.performClick()
            tap(id)
            return books()
        }
        assertEquals(listOf(txt, pdf), sortBy(R.id.linear_create_time))
        assertEquals(listOf(pdf, txt), sortBy(R.id.linear_create_time))
        assertEquals(listOf(pdf, txt), sortBy(R.id.linear_read_time))
        val byName = sortBy(R.id.linear_name)
        assertEquals(byName.reversed(), sortBy(R.id.linear_name))
        val sortType: Int by SPUtils("sort_type", 0)
        assertEquals(2, sortType)
        assertEquals(View.VISIBLE, popup().findViewById<View>(R.id.img_name).visibility)
    }

    @Test
    fun addGroupNeedsAName() {
        main.baseBinding.imageOther.performClick()
        tap(R.id.layout_add_group)
        latestDialog().findViewById<View>(R.id.text_sure).performClick()
        assertEquals(app.getString(R.string.input_tip), ShadowToast.getTextOfLatestToast())
        assertEquals(1, GroupDBManager.getGroupAll().size)
        input("Novels")
        waitUntil { "Novels" in titles(main) }
        assertTrue(BookDBManager.queryByGroupId(GroupDBManager.queryByKey("Novels").single().uuid).isEmpty())
    }

    @Test
    fun editModeChecksCountsAndSetsTheBottomMenu() {
        val bottom = editMode(main)
        assertEquals(app.getString(R.string.check_num, 0), title())
        assertFalse(bottom.findViewById<View>(R.id.layout_delete).isEnabled)
        check(pdf, 1)
        assertEquals(View.VISIBLE, row(shelf(main), pdf).findViewById<View>(R.id.image_check).visibility)
        assertTrue(bottom.findViewById<View>(R.id.layout_share).isEnabled)
        main.baseBinding.textRight.performClick()
        waitUntil { title() == app.getString(R.string.check_num, 3) }
        // a checked group can be deleted, not moved or shared
        assertFalse(bottom.findViewById<View>(R.id.layout_move).isEnabled)
        assertFalse(bottom.findViewById<View>(R.id.layout_share).isEnabled)
        assertTrue(bottom.findViewById<View>(R.id.layout_delete).isEnabled)
    }

    @Test
    fun moveBooksIntoAnExistingAndANewGroup() {
        longPress(txt)
        tap(R.id.layout_move_group)
        TestSupport.idle()
        row(popup().findViewById<SimpleSmartLayout>(R.id.smart_layout).recycleView, 0).performClick()
        waitUntil { txt !in titles(main) }
        assertEquals(GroupDBManager.queryByKey(group).single().uuid, book(txt).groupUuid)

        val bottom = editMode(main)
        check(pdf, 1)
        bottom.findViewById<View>(R.id.layout_move).performClick()
        tap(R.id.text_add_new)
        input("Papers")
        waitUntil { "Papers" in titles(main) && pdf !in titles(main) }
        assertEquals(GroupDBManager.queryByKey("Papers").single().uuid, book(pdf).groupUuid)
    }

    @Test
    fun moveBooksOutOfTheirGroup() {
        val screen = openGroup(main, group)
        row(shelf(screen), "《合集 1》").performLongClick()
        tap(R.id.layout_move_out_group)
        waitUntil { "《合集 1》" in titles(main) && titles(shelf(screen)) == listOf("《合集 2》") }
        assertEquals("", book("《合集 1》").groupUuid)
        // the group screen's check mode: "move out of group" in its bottom menu
        screen.baseBinding.imageOther.performClick()
        tap(R.id.layout_check)
        val bottom = popup()
        row(shelf(screen), "《合集 2》").performClick()
        bottom.findViewById<View>(R.id.layout_cancel_group).performClick()
        waitUntil { "《合集 2》" in titles(main) && titles(shelf(screen)).isEmpty() }
    }

    @Test
    fun renameABookAndAGroupWithThePrefilledInput() {
        longPress(pdf)
        tap(R.id.layout_rename)
        assertEquals(pdf, latestDialog().findViewById<EditText>(R.id.edittext).text.toString())
        input("Manual")
        waitUntil { "Manual" in titles(main) }
        val screen = openGroup(main, group)
        screen.baseBinding.imageOther.performClick()
        tap(R.id.layout_rename)
        assertEquals(group, latestDialog().findViewById<EditText>(R.id.edittext).text.toString())
        input("Stories")
        assertEquals("Stories", screen.baseBinding.textTitle.text.toString())
        waitUntil { "Stories" in titles(main) }
    }

    @Test
    fun changeCoverToDefaultTwoThenToAnAlbumPicture() {
        longPress(pdf)
        tap(R.id.layout_modify_cover)
        latestDialog().findViewById<View>(R.id.cover_two).performClick()
        waitUntil { book(pdf).cover == "2" && main.mAdapter.data.single { it.title == pdf }.cover == "2" }
        longPress(pdf)
        tap(R.id.layout_modify_cover)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // PictureSelector ignores taps in its first 0.6 s
        latestDialog().findViewById<View>(R.id.select_cover_button).performClick()
        val picture = File(app.cacheDir, "cover.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        val picked = LocalMedia().apply { path = picture.path; realPath = picture.path; mimeType = "image/png" }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))
        val cover = FileUtils.getBookshelfDir(app, book(pdf).uuid) + "/cover.jpg"
        waitUntil { main.mAdapter.data.single { it.title == pdf }.cover == cover }
        assertArrayEquals(picture.readBytes(), File(cover).readBytes())
    }

    @Test
    fun pinPutsTheItemFirstAndUnpinPutsItBack() {
        val before = books()
        longPress(before.last())
        tap(R.id.layout_sticky)
        waitUntil { books().first() == before.last() }
        longPress(before.last())
        assertEquals(app.getString(R.string.cancel_sticky), popup().findViewById<TextView>(R.id.sticky_text).text.toString())
        tap(R.id.layout_sticky)
        waitUntil { books() == before }

        // with no loose book left on the shelf, a book in the group is pinned too
        for (title in before) {
            longPress(title)
            tap(R.id.layout_delete)
            waitUntil { title !in titles(main) }
        }
        val screen = openGroup(main, group)
        val last = titles(shelf(screen)).last()
        row(shelf(screen), last).performLongClick()
        tap(R.id.layout_sticky)
        waitUntil { book(last).top == 1 }
    }

    @Test
    fun deleteABookCancelAGroupAndDeleteTheCheckedItems() {
        longPress(pdf)
        tap(R.id.layout_delete)
        waitUntil { pdf !in titles(main) }
        assertEquals(1, book(pdf).status)
        longPress(group)
        tap(R.id.layout_delete)
        latestDialog().findViewById<View>(R.id.text_sure).performClick()
        waitUntil { group !in titles(main) && "《合集 1》" in titles(main) }
        assertTrue(GroupDBManager.getGroupAll().isEmpty())
        assertEquals(0, book("《合集 2》").status)
        val bottom = editMode(main)
        check(txt, 1)
        bottom.findViewById<View>(R.id.layout_delete).performClick()
        waitUntil { txt !in titles(main) }
        assertEquals(1, book(txt).status)
    }

    @Test
    fun shareTheCheckedBookThroughTheShareSheet() {
        val bottom = editMode(main)
        check(txt, 1)
        bottom.findViewById<View>(R.id.layout_share).performClick()
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.ralnelin.kredreader.fileprovider", uri.authority)
        val original = File(FileUtils.getBookshelfDir(app, book(txt).uuid), book(txt).fileName)
        assertArrayEquals(original.readBytes(), app.contentResolver.openInputStream(uri)!!.readBytes())

        // a picture book sends its images
        val uuid = "pictures"
        (1..2).forEach { File(FileUtils.getBookshelfDir(app, "$uuid/pic"), "$it.png").writeBytes(byteArrayOf(it.toByte())) }
        BookDBManager.insertBookshelf(uuid, "$uuid/pic", 2, "Pics", "pic_read", "1")
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_BOOKSHELF))
        editMode(main).also { check("Pics", 1) }.findViewById<View>(R.id.layout_share).performClick()
        val multiple = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, multiple.action)
        assertEquals(2, multiple.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.size)
    }
}
