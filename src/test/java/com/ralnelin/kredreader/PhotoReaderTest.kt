package com.ralnelin.kredreader

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.luck.picture.lib.entity.LocalMedia
import com.ralnelin.kredreader.PagedReaderSupport.catalog
import com.ralnelin.kredreader.PagedReaderSupport.input
import com.ralnelin.kredreader.PagedReaderSupport.openFromShelf
import com.ralnelin.kredreader.PagedReaderSupport.rightIcon
import com.ralnelin.kredreader.PagedReaderSupport.shelfRow
import com.ralnelin.kredreader.PagedReaderSupport.shownCatalog
import com.ralnelin.kredreader.PagedReaderSupport.rows
import com.ralnelin.kredreader.PagedReaderSupport.preview
import com.ralnelin.kredreader.PagedReaderSupport.settle
import com.ralnelin.kredreader.PagedReaderSupport.tap
import com.ralnelin.kredreader.PagedReaderSupport.toolbar
import com.ralnelin.kredreader.PagedReaderSupport.useBookmark
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.startMain
import com.ralnelin.kredreader.TestSupport.waitUntil
import com.ralnelin.kredreader.greendao.BookEntity
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.manager.BookMarkDbManager
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.ui.ResourcesActivity
import com.ralnelin.kredreader.ui.PhotoActivity
import com.ralnelin.kredreader.util.CopyFileByUri
import com.ralnelin.kredreader.util.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The picture reader (jobs F1-F6): a picture book made from the album, opened from the shelf or previewed. */
@RunWith(RobolectricTestRunner::class)
class PhotoReaderTest {
    private val main: MainActivity by lazy { startMain() }

    /** Robolectric keeps the app's statics between tests: start, like a new process, with no .kred preview pending. */
    @Before
    fun freshStatics() {
        ResourcesActivity.currentKRedName = ""
    }

    @Test
    fun f1_pictureBookOpensAtItsSavedPageAndASingleImageOpens() {
        val book = shelve(3)
        BookshelfManager.saveProgression(book.uuid, "67")
        val reader = open(book)
        assertEquals(book.title, toolbar(reader).title)
        assertEquals(3, reader.pager().adapter!!.itemCount)
        assertEquals(1, reader.pager().currentItem)
        waitUntil { reader.page(1)?.drawable != null }

        val single = ResourcesSupport.addResource("single.png", picture("single", 0xff0000).readBytes()).readBytes()
        val image = preview(main, "single.png", PhotoActivity::class.java)
        assertEquals(1, image.pager().adapter!!.itemCount)
        assertEquals("single", toolbar(image).title)

        // the image added to the shelf opens from there
        val shelved = open(shelve(ResourcesSupport.resource("single.png")))
        assertEquals(1, shelved.pager().adapter!!.itemCount)
        assertTrue(PagedReaderSupport.share(shelved).contentEquals(single))
    }

    @Test
    fun f2_menuTurnsPagesUpToTheEndsAndFlipsTheOrientationForGood() {
        val book = shelve(3)
        val reader = open(book)
        tap(reader, R.id.ll_pre_page)
        assertEquals(app.getString(R.string.browser_toast_text1), ShadowToast.getTextOfLatestToast())
        tap(reader, R.id.ll_next_page)
        tap(reader, R.id.ll_next_page)
        assertEquals(2, reader.pager().currentItem)
        tap(reader, R.id.ll_next_page)
        assertEquals(app.getString(R.string.browser_toast_text2), ShadowToast.getTextOfLatestToast())
        tap(reader, R.id.ll_pre_page)
        assertEquals(1, reader.pager().currentItem)

        assertEquals(ViewPager2.ORIENTATION_HORIZONTAL, reader.pager().orientation)
        tap(reader, R.id.ll_flip_page)
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, reader.pager().orientation)
        reader.finish()
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, open(book).pager().orientation)
    }

    @Test
    fun f3_pageReachedIsSavedAndShownOnTheShelf() {
        val book = shelve(3)
        val reader = open(book)
        tap(reader, R.id.ll_next_page)
        waitUntil { BookshelfManager.queryBookByUuid(book.uuid)!!.progress == "67" }
        reader.finish()
        main.refresh()
        waitUntil { shelfRow(main, book.uuid)?.findViewById<TextView>(R.id.text_progress)?.text == "67%" }
    }

    @Test
    fun f4_bookmarksAreAddedListedJumpedToRenamedAndDeleted() {
        val book = shelve(3)
        val reader = open(book)
        tap(reader, R.id.ll_next_page)
        tap(reader, R.id.ll_next_page)
        rightIcon(reader).performClick()
        input("Mark A")
        waitUntil { BookMarkDbManager.queryBookMarkByBookId(book.uuid).size == 1 }
        tap(reader, R.id.ll_pre_page)
        tap(reader, R.id.ll_pre_page)

        useBookmark(reader, "PhotoCatalogDialog", 0, book.uuid) { assertEquals(2, reader.pager().currentItem) }
    }

    /** The bookmark list open while the reader is recreated (a rotation) is shown again and still jumps. */
    @Test
    fun f4_bookmarkListOpenThroughARecreationStillJumps() {
        val book = shelve(3)
        val first = openFromShelf(main, book.uuid, PhotoActivity::class.java).also { settle() }
        tap(first.get(), R.id.ll_next_page)
        rightIcon(first.get()).performClick()
        input("Mark A")
        tap(first.get(), R.id.ll_pre_page)
        catalog(first.get(), "PhotoCatalogDialog", 0)
        val reader = first.recreate().get().also { settle() }
        val list = shownCatalog(reader, "PhotoCatalogDialog", 0)
        waitUntil { rows(list).size == 1 }
        rows(list)[0].performClick()
        settle()
        assertEquals(1, reader.pager().currentItem)
    }

    /** A picture book whose folder holds no pictures any more opens empty; a bookmark or "more" there does not crash it. */
    @Test
    fun f4_bookmarkInAnEmptyPictureBookDoesNotCrash() {
        val book = shelve(2)
        File(FileUtils.getBookshelfDir(app, book.fileName)).listFiles()!!.forEach { it.delete() }
        val reader = open(book)
        assertEquals(0, reader.pager().adapter!!.itemCount)
        rightIcon(reader).performClick()
        input("Mark A")
        waitUntil { BookMarkDbManager.queryBookMarkByBookId(book.uuid).size == 1 }
        // nor does "more" (it has no picture to share)
        tap(reader, R.id.ll_setting)
    }

    @Test
    fun f5_shareSendsTheCurrentPicture() {
        val reader = open(shelve(3))
        val dir = FileUtils.getBookshelfDir(app, BookshelfManager.queryBookByUuid(reader.bookUuid())!!.fileName)
        assertTrue(PagedReaderSupport.share(reader).contentEquals(File(dir, "0.png").readBytes()))
        tap(reader, R.id.ll_next_page)
        assertTrue(PagedReaderSupport.share(reader).contentEquals(File(dir, "1.png").readBytes()))
    }

    @Test
    fun f6_previewedPictureSetIsAddedToTheShelf() {
        val resource = album(2)
        val reader = preview(main, resource.fileName, PhotoActivity::class.java)
        assertEquals(2, reader.pager().adapter!!.itemCount)
        rightIcon(reader).performClick()
        waitUntil { ResourcesDBManager.queryByFilePath(resource.fileName).single().bookId.isNotEmpty() }
        val book = BookshelfManager.queryBookByUuid(ResourcesDBManager.queryByFilePath(resource.fileName).single().bookId)!!
        assertEquals(resource.fileName, book.title)
        waitUntil { main.getList().any { it.bookUuid == book.uuid } }
    }

    /** Pages are shown in the order of their names, whatever order the folder lists them in. */
    @Test
    fun pagesFollowTheirNumbersNotTheFolderOrder() {
        val book = shelve(12)
        val reader = open(book)
        val dir = FileUtils.getBookshelfDir(app, book.fileName)
        tap(reader, R.id.ll_next_page)
        tap(reader, R.id.ll_next_page)
        val share = File(dir, "2.png")
        assertTrue(PagedReaderSupport.share(reader).contentEquals(share.readBytes()))
    }

    // ---- helpers ----

    private fun PhotoActivity.pager() = viewBinding.viewPager
    private fun PhotoActivity.bookUuid() = intent.getStringExtra("bookId")!!
    private fun PhotoActivity.page(position: Int) =
        (pager().getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(position)
            ?.itemView as? android.widget.ImageView

    private fun picture(name: String, rgb: Int): File {
        val image = java.awt.image.BufferedImage(8, 12, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 12) image.setRGB(x, y, rgb)
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return File(FileUtils.getDownloadFilesDir(app, ""), "$name.png").apply { writeBytes(bytes) }
    }

    /** A picture set imported from the album (the app names its pictures 0.png, 1.png, ...). */
    private fun album(count: Int): ResourcesEntity {
        main
        val media = (0 until count).map { i ->
            LocalMedia().apply { path = "file://" + picture("album$i", 0x100000 * (i + 1)).path; mimeType = "image/png"; size = 1 }
        }
        return CopyFileByUri.getPhotoAlbumResources(app, ArrayList(media))!!.also { ResourcesDBManager.insertEntity(it) }
    }

    /** A picture book on the shelf, added from the album the way My resources does. */
    private fun shelve(count: Int): BookEntity = shelve(album(count))

    private fun shelve(resource: ResourcesEntity): BookEntity {
        BookshelfManager.addBookShelf(main, resource)
        waitUntil { ResourcesDBManager.queryByFilePath(resource.fileName).single().bookId.isNotEmpty() }
        return BookshelfManager.queryBookByUuid(ResourcesDBManager.queryByFilePath(resource.fileName).single().bookId)!!
    }

    private fun open(book: BookEntity) = openFromShelf(main, book.uuid, PhotoActivity::class.java).get().also { settle() }
}
