package com.ralnelin.kredreader

import android.view.KeyCharacterMap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.github.barteksc.pdfviewer.PDFView
import com.ralnelin.kredreader.PagedReaderSupport.catalog
import com.ralnelin.kredreader.PagedReaderSupport.input
import com.ralnelin.kredreader.PagedReaderSupport.openFromShelf
import com.ralnelin.kredreader.PagedReaderSupport.rightIcon
import com.ralnelin.kredreader.PagedReaderSupport.rows
import com.ralnelin.kredreader.PagedReaderSupport.shelfRow
import com.ralnelin.kredreader.PagedReaderSupport.shownCatalog
import com.ralnelin.kredreader.PagedReaderSupport.preview
import com.ralnelin.kredreader.PagedReaderSupport.settle
import com.ralnelin.kredreader.PagedReaderSupport.tap
import com.ralnelin.kredreader.PagedReaderSupport.toolbar
import com.ralnelin.kredreader.PagedReaderSupport.useBookmark
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.latestDialog
import com.ralnelin.kredreader.TestSupport.startMain
import com.ralnelin.kredreader.TestSupport.waitUntil
import com.ralnelin.kredreader.bean.PdfRecordBean
import com.ralnelin.kredreader.manager.BookMarkDbManager
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.ui.ResourcesActivity
import com.ralnelin.kredreader.ui.PdfActivity
import com.ralnelin.kredreader.ui.viewmodel.PdfReadViewModel
import com.ralnelin.kredreader.widget.PdfPasswordInputDialog
import java.io.ByteArrayOutputStream
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The PDF reader (jobs P1-P8): the shelf's sample PDF (4 pages), and PDFs previewed from My resources. */
@RunWith(RobolectricTestRunner::class)
class PdfReaderTest {
    private val main: MainActivity by lazy { startMain() }
    private val sample: String by lazy { main.getList().single { it.title == "PDF样本" }.bookUuid }

    /** Robolectric keeps the app's statics between tests: start, like a new process, with no .kred preview pending. */
    @Before
    fun freshStatics() {
        ResourcesActivity.currentKRedName = ""
    }

    @Test
    fun p1_pdfOpensAtItsSavedPageWithItsPageCount() {
        BookshelfManager.saveProgression(sample, PdfRecordBean(2, 50).toJSON().toString())
        val reader = open(sample)
        assertEquals("PDF样本", toolbar(reader).title)
        assertEquals(4, reader.pdf().pageCount)
        assertEquals(2, reader.pdf().currentPage)
    }

    @Test
    fun p2_lockedPdfAsksForThePasswordAgainUntilRightAndCancelCloses() {
        val reader = preview(locked("locked", "2468"))
        val asked = passwordDialog()
        assertEquals(listOf(asked), ShadowDialog.getShownDialogs().filter { it.isShowing })
        enter(asked, "1111")
        val again = passwordDialog()
        assertNotSame(asked, again)
        enter(again, "2468")
        waitUntil { reader.pdf().pageCount == 2 }
        assertFalse(again.isShowing)

        val other = preview(locked("other", "135"))
        passwordDialog().findViewById<View>(R.id.text_cancel).performClick()
        assertTrue(other.isFinishing)
    }

    /** A password with letters and signs can be typed on the keyboard, and opens the PDF. */
    @Test
    fun p2_passwordWithLettersIsTypedAndOpens() {
        val reader = preview(locked("lettered", "Key-7b"))
        val asked = passwordDialog()
        val field = asked.findViewById<EditText>(R.id.edittext)
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("Key-7b".toCharArray()).forEach { field.dispatchKeyEvent(it) }
        assertEquals("Key-7b", field.text.toString())
        asked.findViewById<View>(R.id.text_sure).performClick()
        waitUntil { reader.pdf().pageCount == 2 }
    }

    @Test
    fun p3_catalogShowsEveryPageAndJumpsToTheTappedOne() {
        val reader = open(sample)
        val model = ViewModelProvider(reader)[PdfReadViewModel::class.java]
        waitUntil { model.bookCatalog.value?.size == 4 }
        val list = catalog(reader, "PdfCatalogDialog", 0)
        assertEquals(listOf("1", "2", "3", "4"), rows(list).map { it.findViewById<TextView>(R.id.tv_chapter_item).text })
        rows(list)[2].performClick()
        settle()
        assertEquals(2, reader.pdf().currentPage)
    }

    /** The catalog open while the reader is recreated (a rotation) is shown again and still jumps. */
    @Test
    fun p3_catalogOpenThroughARecreationStillJumps() {
        val first = openFromShelf(main, sample, PdfActivity::class.java)
        waitUntil { ViewModelProvider(first.get())[PdfReadViewModel::class.java].bookCatalog.value?.size == 4 }
        catalog(first.get(), "PdfCatalogDialog", 0)
        val reader = first.recreate().get()
        waitUntil { reader.pdf().pageCount > 0 }
        val list = shownCatalog(reader, "PdfCatalogDialog", 0)
        assertEquals(4, rows(list).size)
        rows(list)[2].performClick()
        settle()
        assertEquals(2, reader.pdf().currentPage)
    }

    @Test
    fun p4_bookmarksAreAddedListedJumpedToRenamedAndDeleted() {
        val reader = open(sample)
        tap(reader, R.id.ll_next_page)
        rightIcon(reader).performClick()
        input("Mark A")
        waitUntil { BookMarkDbManager.queryBookMarkByBookId(sample).size == 1 }
        assertEquals(1, JSONObject(BookMarkDbManager.queryBookMarkByBookId(sample).single().bookInfo).getInt("page"))
        tap(reader, R.id.ll_pre_page)

        useBookmark(reader, "PdfCatalogDialog", 1, sample) { assertEquals(1, reader.pdf().currentPage) }
    }

    @Test
    fun p5_pageReachedIsSavedAndShownOnTheShelf() {
        val reader = open(sample)
        tap(reader, R.id.ll_next_page)
        waitUntil { BookshelfManager.queryBookByUuid(sample)!!.progress.contains("\"pageIndex\":1") }
        reader.finish()
        main.refresh()
        waitUntil { shelfRow(main, sample)?.findViewById<TextView>(R.id.text_progress)?.text == "25%" }
    }

    @Test
    fun p6_menuTurnsPagesWithinTheEndsAndTheFlipIsRemembered() {
        val reader = open(sample)
        tap(reader, R.id.ll_pre_page)
        assertEquals(0, reader.pdf().currentPage)
        repeat(4) { tap(reader, R.id.ll_next_page) }
        assertEquals(3, reader.pdf().currentPage)

        assertTrue(reader.pdf().isSwipeVertical)
        tap(reader, R.id.ll_flip_page)
        waitUntil { reader.pdf().pageCount == 4 }
        assertFalse(reader.pdf().isSwipeVertical)
        reader.finish()
        assertFalse(open(sample).pdf().isSwipeVertical)
    }

    @Test
    fun p7_shareSendsThePdf() {
        val reader = open(sample)
        val pdf = app.resources.openRawResource(R.raw.kred_pdf).use { it.readBytes() }
        assertTrue(PagedReaderSupport.share(reader).contentEquals(pdf))
    }

    @Test
    fun p8_previewedPdfIsAddedToTheShelf() {
        val pdf = app.resources.openRawResource(R.raw.kred_pdf).use { it.readBytes() }
        main
        ResourcesSupport.addResource("paper.pdf", pdf)
        val reader = preview("paper.pdf")
        assertEquals("paper", toolbar(reader).title)
        rightIcon(reader).performClick()
        waitUntil { ResourcesDBManager.queryByFilePath("paper.pdf").single().bookId.isNotEmpty() }
        val uuid = ResourcesDBManager.queryByFilePath("paper.pdf").single().bookId
        waitUntil { main.getList().any { it.bookUuid == uuid } }
        assertEquals(4, open(uuid).pdf().pageCount)
    }

    // ---- helpers ----

    private fun PdfActivity.pdf() = findViewById<PDFView>(R.id.pdf_view)

    /** Opens the book from the shelf and waits until its pages are loaded. */
    private fun open(uuid: String) = openFromShelf(main, uuid, PdfActivity::class.java).get().also { reader ->
        waitUntil { reader.pdf().pageCount > 0 }
        settle()
    }

    private fun preview(name: String): PdfActivity =
        preview(main, name, PdfActivity::class.java).also { reader ->
            waitUntil { reader.pdf().pageCount > 0 || ShadowDialog.getLatestDialog() is PdfPasswordInputDialog }
        }

    /** A two-page PDF in My resources that opens only with [password]. */
    private fun locked(name: String, password: String): String {
        main
        val bytes = ByteArrayOutputStream()
        PDDocument().use { doc ->
            repeat(2) { doc.addPage(PDPage()) }
            doc.protect(StandardProtectionPolicy("owner-$password", password, AccessPermission()))
            doc.save(bytes)
        }
        ResourcesSupport.addResource("$name.pdf", bytes.toByteArray())
        return "$name.pdf"
    }

    private fun passwordDialog(): PdfPasswordInputDialog {
        waitUntil { (latestDialog() as? PdfPasswordInputDialog)?.isShowing == true }
        return latestDialog() as PdfPasswordInputDialog
    }

    private fun enter(dialog: PdfPasswordInputDialog, password: String) {
        dialog.findViewById<EditText>(R.id.edittext).setText(password)
        dialog.findViewById<View>(R.id.text_sure).performClick()
        settle()
    }

}
