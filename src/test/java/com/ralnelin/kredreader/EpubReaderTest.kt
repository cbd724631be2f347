package com.ralnelin.kredreader

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.idle
import com.ralnelin.kredreader.TestSupport.latestDialog
import com.ralnelin.kredreader.TestSupport.startMain
import com.ralnelin.kredreader.TestSupport.waitUntil
import com.ralnelin.kredreader.greendao.BookEntity
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.manager.BookMarkDbManager
import com.ralnelin.kredreader.manager.BookUtils
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.ui.ReadActivity
import com.ralnelin.kredreader.ui.fragment.EpubReaderFragment
import com.ralnelin.kredreader.ui.viewmodel.ReadViewModel
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.widget.SimpleSmartLayout
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.services.cover
import org.readium.r2.shared.publication.services.locateProgression
import org.readium.r2.shared.util.toUrl
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The EPUB reader (jobs E1-E8), opened from the shelf or as a previewed resource, on a small generated EPUB. */
@RunWith(RobolectricTestRunner::class)
class EpubReaderTest {

    // ---- E1 ----

    @Test
    fun e1_bookFromShelfOpensWithTitleAndFirstChapter() {
        val main = startMain()
        val reader = openFromShelf(main, shelve(main, "moby"))
        val toolbar = PagedReaderSupport.toolbar(reader.get())
        assertEquals("moby", toolbar.title)
        assertEquals("Chapter 1", toolbar.subtitle)
        assertTrue(reader.get().shown().contains("Text of chapter 1."))
    }

    @Test
    fun e1_brokenEpubShowsTheErrorInsteadOfCrashing() {
        val main = startMain()
        File(FileUtils.getDownloadFilesDir(app, ""), "broken.epub").writeText("not a zip at all")
        val reader = preview(main, resource("broken.epub"))
        waitUntil { reader.get().isFinishing }
        assertEquals(app.getString(R.string.publication_error_invalid_publication), ShadowToast.getTextOfLatestToast())
    }

    /** A reader left while its book still loads (the database held up meanwhile): the load ends without a crash. */
    @Test
    fun e1_readerLeftWhileItsBookLoadsDoesNotCrash() {
        val main = startMain()
        val book = shelve(main, "moby")
        main.refresh()
        waitUntil { PagedReaderSupport.shelfRow(main, book.uuid) != null }
        PagedReaderSupport.shelfRow(main, book.uuid)!!.performClick()
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val db = app.daoSession.database
        db.beginTransaction()
        val reader = Robolectric.buildActivity(ReadActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val model = ViewModelProvider(reader.get())[ReadViewModel::class.java]
        reader.pause().stop().destroy()
        db.endTransaction()
        waitUntil { runCatching { model.publication }.isSuccess }
        idle()
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), crashes)
        assertNull(reader.get().fragment)
    }

    // ---- E2 ----

    @Test
    fun e2_positionIsSavedRestoredAndShownOnTheShelf() {
        val main = startMain()
        val book = shelve(main, "moby")
        val first = openFromShelf(main, book)
        turn(first.get(), R.id.tv_next, "ch2")
        waitUntil { BookshelfManager.queryBookByUuid(book.uuid)!!.progress.contains("ch2.xhtml") }
        first.pause().stop().destroy()

        val again = openFromShelf(main, book)
        assertEquals("OEBPS/text/ch2.xhtml", again.get().reader.navigator.currentLocator.value.href.toString())
        assertTrue(again.get().shown().contains("Text of chapter 2."))
        main.refresh()
        waitUntil { PagedReaderSupport.shelfRow(main, book.uuid) != null }
        // chapter 2 starts after the 2 of 12 positions of chapter 1
        assertEquals("16%", PagedReaderSupport.shelfRow(main, book.uuid)!!.findViewById<TextView>(R.id.text_progress).text)
    }

    // ---- E3 ----

    @Test
    fun e3_catalogListsTheTocAndJumpsToTheTappedChapter() {
        val main = startMain()
        val reader = openFromShelf(main, shelve(main, "moby")).get()
        val list = openCatalog(reader, 0)
        assertEquals(listOf("Chapter 1", "Chapter 2", "Chapter 3"), PagedReaderSupport.rows(list).map { TestSupport.texts(it).first() })
        PagedReaderSupport.rows(list)[2].performClick()
        idle()
        assertEquals("OEBPS/text/ch3.xhtml", reader.reader.navigator.currentLocator.value.href.toString())
        assertTrue(reader.shown().contains("Text of chapter 3."))
    }

    /** The catalog open while the reader is recreated (a rotation) is shown again and still jumps. */
    @Test
    fun e3_catalogOpenThroughARecreationStillJumps() {
        val main = startMain()
        val first = openFromShelf(main, shelve(main, "moby"))
        openCatalog(first.get(), 0)
        val reader = first.recreate().also(::loaded).get()
        val list = shownCatalog(reader, 0)
        PagedReaderSupport.rows(list)[2].performClick()
        idle()
        assertEquals("OEBPS/text/ch3.xhtml", reader.reader.navigator.currentLocator.value.href.toString())
    }

    // ---- E4 ----

    @Test
    fun e4_bookmarksAreAddedListedJumpedToRenamedAndDeleted() {
        val main = startMain()
        val book = shelve(main, "moby")
        val reader = openFromShelf(main, book).get()
        val navigator = reader.reader.navigator
        turn(reader, R.id.tv_next, "ch2")
        PagedReaderSupport.rightIcon(reader).performClick()
        PagedReaderSupport.input("Mark A")
        waitUntil { BookMarkDbManager.queryBookMarkByBookId(book.uuid).size == 1 }
        turn(reader, R.id.tv_next, "ch3")

        var list = openCatalog(reader, 1)
        waitUntil { PagedReaderSupport.rows(list).size == 1 }
        assertEquals("Mark A", PagedReaderSupport.rows(list)[0].findViewById<TextView>(R.id.tv_chapter_name).text)
        PagedReaderSupport.rows(list)[0].performClick()
        idle()
        assertEquals("OEBPS/text/ch2.xhtml", navigator.currentLocator.value.href.toString())

        list = openCatalog(reader, 1)
        waitUntil { PagedReaderSupport.rows(list).size == 1 }
        PagedReaderSupport.rows(list)[0].findViewById<View>(R.id.view_more).performClick()
        latestDialog().findViewById<View>(R.id.button_rename).performClick()
        PagedReaderSupport.input("Mark B")
        waitUntil { PagedReaderSupport.rows(list).firstOrNull()?.findViewById<TextView>(R.id.tv_chapter_name)?.text == "Mark B" }
        assertTrue(BookMarkDbManager.queryBookMarkByBookId(book.uuid).single().bookInfo.contains("Mark B"))

        PagedReaderSupport.rows(list)[0].findViewById<View>(R.id.view_more).performClick()
        latestDialog().findViewById<View>(R.id.button_delete).performClick()
        waitUntil { PagedReaderSupport.rows(list).isEmpty() }
        assertTrue(BookMarkDbManager.queryBookMarkByBookId(book.uuid).isEmpty())
    }

    // ---- E5 ----

    @Test
    fun e5_progressDialogMovesToAPercentageAndStepsThroughResources() {
        val main = startMain()
        val reader = openFromShelf(main, shelve(main, "moby")).get()
        val navigator = reader.reader.navigator
        val dialog = openPanel(reader, R.id.ll_read_progress, "EpubProgressDialog")
        val seek = dialog.requireView().findViewById<SeekBar>(R.id.seek_read_page)
        seek.progress = 40
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        // 40% of 12 positions is position 4.8: chapter 2 (positions 2..6) at 70%
        waitUntil { navigator.currentLocator.value.href.toString() == "OEBPS/text/ch2.xhtml" }
        assertEquals(0.7, navigator.currentLocator.value.locations.progression!!, 1e-9)

        turn(reader, R.id.tv_next, "ch3")
        turn(reader, R.id.tv_next, "ch3") // the last resource: no further
        turn(reader, R.id.tv_pre, "ch2")
        assertTrue(reader.shown().contains("Text of chapter 2."))
    }

    // ---- E6 ----

    @Test
    fun e6_styleChangesTheNavigatorAndIsRemembered() {
        val main = startMain()
        val book = shelve(main, "moby")
        val first = openFromShelf(main, book)
        val size = first.get().text().textSize
        val padding = first.get().text().paddingLeft
        val dialog = openPanel(first.get(), R.id.ll_font, "EpubStyleDialog").requireView()
        dialog.findViewById<View>(R.id.font_size_plus_button).performClick()
        assertEquals("110%", dialog.findViewById<TextView>(R.id.text_current_font_size).text)
        val swatches = dialog.findViewById<RecyclerView>(R.id.rv_style)
        waitUntil { swatches.childCount > 1 }
        swatches.getChildAt(1).performClick()
        val margins = dialog.findViewById<SeekBar>(R.id.seek_font_line)
        margins.progress = 20
        shadowOf(margins).onSeekBarChangeListener.onStopTrackingTouch(margins)
        dialog.findViewById<View>(R.id.switch_scroll).performClick()
        idle()
        val background = app.getColor(R.color.bg_2)
        fun check(reader: ReadActivity) {
            assertEquals(size * 1.1f, reader.text().textSize, 0.01f)
            assertEquals(2 * padding, reader.text().paddingLeft)
            val page = reader.text().parent as ScrollView
            assertEquals(background, (page.background as android.graphics.drawable.ColorDrawable).color)
            assertTrue(page.isVerticalScrollBarEnabled)
        }
        check(first.get())
        first.pause().stop().destroy()
        check(openFromShelf(main, book).get())
    }

    // ---- E7 ----

    @Test
    fun e7_shareSendsTheEpub() {
        val main = startMain()
        val reader = openFromShelf(main, shelve(main, "moby")).get()
        assertTrue(PagedReaderSupport.share(reader).contentEquals(reader.reader.mModel.getCurrFile().readBytes()))
    }

    // ---- E8 ----

    @Test
    fun e8_previewedEpubIsAddedToTheShelfWithItsCover() {
        val main = startMain()
        val resource = resource(epub("preview").name)
        val reader = preview(main, resource).get()
        assertEquals("preview", PagedReaderSupport.toolbar(reader).title)
        PagedReaderSupport.rightIcon(reader).performClick()
        waitUntil { ResourcesDBManager.queryByFilePath("preview.epub").single().bookId.isNotEmpty() }
        val book = BookshelfManager.queryBookByUuid(ResourcesDBManager.queryByFilePath("preview.epub").single().bookId)!!
        assertEquals("preview", book.title)
        assertTrue(File(book.cover).isFile)
        assertTrue(reader.reader.mModel.isAddBookShelf)
    }

    // ---- the parsing and locating rules the jobs rest on ----

    @Test
    fun epub2PackageWithNcxAndCoverMetaIsOpenedAsTheAppOpensIt() = runBlocking {
        val publication = open(epub("old", epub2 = true))
        assertEquals("Test Book", publication.metadata.title)
        assertEquals(listOf("OEBPS/text/ch1.xhtml", "OEBPS/text/ch2.xhtml", "OEBPS/text/ch3.xhtml"),
            publication.readingOrder.map { it.href.toString() })
        assertEquals(listOf("Chapter 1", "Chapter 2", "Chapter 3"), publication.tableOfContents.map { it.title })
        assertEquals("Section 1.1", publication.tableOfContents[0].children.single().title)
        assertEquals("OEBPS/text/ch1.xhtml#s1", publication.tableOfContents[0].children.single().href.toString())
        assertTrue(publication.cover() != null)
    }

    @Test
    fun progressionsAreLocatedByPositionsAndLocatorsRoundTripAsJson() = runBlocking {
        val publication = open(epub("moby"))
        assertNull(publication.locateProgression(1.5))
        val end = publication.locateProgression(1.0)!!
        assertEquals("OEBPS/text/ch3.xhtml" to 1.0, end.href.toString() to end.locations.progression)
        val start = publication.locateProgression(0.0)!!
        assertEquals(1, start.locations.position)
        val locator = publication.locateProgression(0.75)!!
        assertEquals(locator, Locator.fromJSON(JSONObject(locator.toJSON().toString())))
        assertNull(Locator.fromJSON(JSONObject("{}")))
    }

    // ---- helpers ----

    private val ReadActivity.reader get() = fragment as EpubReaderFragment
    private fun ReadActivity.text() = (reader.navigator.view as ViewGroup).getChildAt(0) as TextView
    private fun ReadActivity.shown() = text().text.toString()

    /** A three-chapter EPUB (EPUB 3 nav and cover-image, or EPUB 2 NCX and cover meta) in the download folder. */
    private fun epub(name: String, epub2: Boolean = false): File {
        val file = File(FileUtils.getDownloadFilesDir(app, ""), "$name.epub")
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(path: String, data: ByteArray) = zip.run { putNextEntry(ZipEntry(path)); write(data); closeEntry() }
            fun put(path: String, text: String) = put(path, text.toByteArray())
            val chapters = 1..3
            put("mimetype", "application/epub+zip")
            put("META-INF/container.xml", """<container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container">
                <rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""")
            put("OEBPS/content.opf", """<package xmlns="http://www.idpf.org/2007/opf" version="${if (epub2) "2.0" else "3.0"}">
                <metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:title>Test Book</dc:title>
                ${if (epub2) "<meta name=\"cover\" content=\"img\"/>" else ""}</metadata><manifest>
                ${if (epub2) "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                  else "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>"}
                <item id="img" href="images/cover.png" media-type="image/png"${if (epub2) "" else " properties=\"cover-image\""}/>
                ${chapters.joinToString("") { "<item id=\"c$it\" href=\"text/ch$it.xhtml\" media-type=\"application/xhtml+xml\"/>" }}
                </manifest><spine${if (epub2) " toc=\"ncx\"" else ""}>${chapters.joinToString("") { "<itemref idref=\"c$it\"/>" }}</spine></package>""")
            if (epub2) put("OEBPS/toc.ncx", """<ncx xmlns="http://www.daisy.org/z3986/2005/ncx/" version="2005-1"><navMap>
                ${chapters.joinToString("") { c -> "<navPoint id=\"p$c\"><navLabel><text>Chapter $c</text></navLabel><content src=\"text/ch$c.xhtml\"/>" +
                    (if (c == 1) "<navPoint id=\"p11\"><navLabel><text>Section 1.1</text></navLabel><content src=\"text/ch1.xhtml#s1\"/></navPoint>" else "") +
                    "</navPoint>" }}</navMap></ncx>""")
            else put("OEBPS/nav.xhtml", """<html xmlns="http://www.w3.org/1999/xhtml" xmlns:epub="http://www.idpf.org/2007/ops"><body>
                <nav epub:type="toc"><ol>${chapters.joinToString("") { "<li><a href=\"text/ch$it.xhtml\">Chapter $it</a></li>" }}</ol></nav></body></html>""")
            // 1, 2 and 3 times ~1900 bytes: 2, 4 and 6 positions of 1024 bytes
            for (c in chapters) put("OEBPS/text/ch$c.xhtml", """<html xmlns="http://www.w3.org/1999/xhtml"><head><title>ch$c</title></head>
                <body><h1 id="s1">Chapter $c</h1><p>${"Text of chapter $c. ".repeat(100 * c)}</p></body></html>""")
            put("OEBPS/images/cover.png", ByteArrayOutputStream().also {
                ImageIO.write(java.awt.image.BufferedImage(12, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
            }.toByteArray())
        }
        return file
    }

    private suspend fun open(file: File): Publication {
        val asset = app.readium.assetRetriever.retrieve(file.toUrl()).getOrNull()!!
        return app.readium.publicationOpener.open(asset, allowUserInteraction = true).getOrNull()!!
    }

    /** A downloaded resource (as the resources screen lists it). */
    private fun resource(fileName: String) = ResourcesEntity().apply {
        this.fileName = fileName
        mineType = "application/epub+zip"
        condition = "DownloaOut"
        fileSize = File(FileUtils.getDownloadFilesDir(app, ""), fileName).length()
        creation = System.currentTimeMillis()
        ResourcesDBManager.insertEntity(this)
    }

    /** Adds a generated EPUB to the shelf the way the resources screen does. */
    private fun shelve(main: MainActivity, name: String): BookEntity {
        val resource = resource(epub(name).name)
        BookshelfManager.addBookShelf(main, resource)
        waitUntil { ResourcesDBManager.queryByFilePath(resource.fileName).single().bookId.isNotEmpty() }
        return BookshelfManager.queryBookByUuid(ResourcesDBManager.queryByFilePath(resource.fileName).single().bookId)!!
    }

    /** Taps the book on the shelf and waits for the reader the app started. */
    private fun openFromShelf(main: MainActivity, book: BookEntity) =
        PagedReaderSupport.openFromShelf(main, book.uuid, ReadActivity::class.java).also(::loaded)

    private fun preview(main: MainActivity, resource: ResourcesEntity): ActivityController<ReadActivity> {
        BookUtils.preview(main, resource)
        return PagedReaderSupport.start(shadowOf(main).nextStartedActivity, ReadActivity::class.java).also(::loaded)
    }

    private fun loaded(reader: ActivityController<ReadActivity>) =
        waitUntil { reader.get().fragment?.view != null || reader.get().isFinishing }

    /** Moves to the previous or next resource with the progress panel's [button] and waits for [chapter]. */
    private fun turn(reader: ReadActivity, button: Int, chapter: String) {
        openPanel(reader, R.id.ll_read_progress, "EpubProgressDialog").requireView().findViewById<View>(button).performClick()
        waitUntil { reader.reader.navigator.currentLocator.value.href.toString().endsWith("$chapter.xhtml") }
    }

    /** Opens a read-menu panel (a dialog fragment of the reader) from its menu entry. */
    private fun openPanel(reader: ReadActivity, entry: Int, tag: String): DialogFragment {
        reader.reader.mBinding.readMenu.closeDialog()
        idle()
        reader.reader.mBinding.readMenu.findViewById<View>(entry).performClick()
        idle()
        return reader.reader.childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** The catalog dialog's list on tab [tab] (0 contents, 1 bookmarks). */
    private fun openCatalog(reader: ReadActivity, tab: Int): RecyclerView {
        openPanel(reader, R.id.ll_catalog, "EpubCatalogDialog")
        return shownCatalog(reader, tab)
    }

    /** The list on [tab] of the catalog dialog the reader shows (after a recreation too). */
    private fun shownCatalog(reader: ReadActivity, tab: Int): RecyclerView {
        val dialog = reader.reader.childFragmentManager.findFragmentByTag("EpubCatalogDialog") as DialogFragment
        dialog.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = tab
        idle()
        val page = dialog.childFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$tab")!!.requireView()
        return if (tab == 0) page.findViewById(R.id.recycler_view) else page.findViewById<SimpleSmartLayout>(R.id.bookmark_layout).recycleView
    }
}
