package com.ralnelin.kredreader

import android.view.View
import android.widget.TextView
import com.ralnelin.kredreader.ResourcesSupport.downloadDir
import com.ralnelin.kredreader.ResourcesSupport.openImportWay
import com.ralnelin.kredreader.ResourcesSupport.resource
import com.ralnelin.kredreader.ResourcesSupport.row
import com.ralnelin.kredreader.ResourcesSupport.showsNameSizeAndStatus
import com.ralnelin.kredreader.ResourcesSupport.started
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.waitUntil
import com.ralnelin.kredreader.ui.BrowserDownloadActivity
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.ui.ResourcesActivity
import com.ralnelin.kredreader.util.Constants
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S21: web-page download into My resources (Aria stand-in against a local HTTP server). */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val content = ByteArray(200_000) { (it % 251).toByte() }
    private val other = ByteArray(200_000) { (it % 13).toByte() }
    private val ranges = Collections.synchronizedList(ArrayList<String?>())
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.executor = Executors.newCachedThreadPool()
        // the whole file comes slowly (time to stop it); a Range request gets the rest at once; /unsized/ tells no length
        val slow = HttpHandler { exchange ->
            val range = exchange.requestHeaders.getFirst("Range").also { ranges.add(it) }
            val from = range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            val sized = !exchange.requestURI.path.startsWith("/unsized/")
            exchange.sendResponseHeaders(if (from > 0) 206 else 200, if (sized) (content.size - from).toLong() else 0)
            runCatching {
                exchange.responseBody.use { out ->
                    for (at in from until content.size step 4096) {
                        out.write(content, at, minOf(4096, content.size - at))
                        out.flush()
                        if (from == 0) Thread.sleep(40)
                    }
                }
            }
        }
        server.createContext("/book.txt", slow)
        server.createContext("/unsized/book.txt", slow)
        server.createContext("/empty.txt") { it.sendResponseHeaders(200, -1); it.close() }
        server.createContext("/other/book.txt") { exchange ->
            exchange.sendResponseHeaders(200, other.size.toLong())
            exchange.responseBody.use { it.write(other) }
        }
        server.createContext("/missing.txt") { it.sendResponseHeaders(404, -1); it.close() }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stopServer() = server.stop(0)

    /** + -> import -> web page. */
    private fun webPage(main: MainActivity = TestSupport.startMain()) =
        openImportWay(main).also { it.viewBinding.linearWebPage.performClick() }
            .let { started(it, BrowserDownloadActivity::class.java) }

    /** The page's download handler opens My resources with the download. */
    private fun download(url: String, name: String, browser: BrowserDownloadActivity = webPage(), size: Long = content.size.toLong()): ResourcesActivity {
        shadowOf(browser.viewBinding.browserWebView).downloadListener
            .onDownloadStart(url, "test", "attachment; filename=$name", "text/plain", size)
        return started(browser, ResourcesActivity::class.java)
    }

    private fun statusIcon(res: ResourcesActivity) = row(res, "book.txt").findViewById<View>(R.id.image_status)

    @Test
    fun webPageDownloadWithStopAndResume() {
        val page = webPage()
        val res = download("$base/book.txt", "book.txt", page)
        waitUntil { downloadDir.listFiles()!!.any { it.length() > 0 } }
        assertEquals(View.VISIBLE, row(res, "book.txt").findViewById<View>(R.id.linear_progress).visibility)
        assertTrue(showsNameSizeAndStatus(row(res, "book.txt")))

        statusIcon(res).performClick()
        waitUntil { resource("book.txt").condition == Constants.DownloadStop }
        val stoppedAt = resource("book.txt").downloaded
        assertTrue(stoppedAt in 1 until content.size)

        statusIcon(res).performClick()
        waitUntil { resource("book.txt").condition == Constants.DownloadOut }
        assertEquals("bytes=$stoppedAt-", ranges.last())
        assertArrayEquals(content, File(downloadDir, "book.txt").readBytes())
        assertEquals(content.size.toLong(), resource("book.txt").fileSize)
        assertEquals("text/plain", resource("book.txt").mineType)
        assertEquals(app.getString(R.string.un_add_bookshelf), row(res, "book.txt").findViewById<TextView>(R.id.text_status).text)
        assertTrue(showsNameSizeAndStatus(row(res, "book.txt")))

        // the same name once more after the first ended: the finished row keeps its name and file
        val again = download("$base/other/book.txt", "book.txt", page)
        waitUntil { ResourcesDBManager.getResourcesAll().let { all -> all.size == 2 && all.all { it.condition == Constants.DownloadOut } } }
        again.refresh()
        assertEquals(setOf("book.txt", "book(2).txt"), downloadDir.list()!!.toSet())
        opens(again, "book.txt", content)
        opens(again, "book(2).txt", other)
    }

    /** A download stopped on one My resources screen goes on from the retry icon of the list opened again from the drawer. */
    @Test
    fun downloadStoppedEarlierResumesFromTheListOpenedAgain() {
        val main = TestSupport.startMain()
        val res = download("$base/book.txt", "book.txt", webPage(main))
        waitUntil { downloadDir.listFiles()!!.any { it.length() > 0 } }
        statusIcon(res).performClick()
        waitUntil { resource("book.txt").condition == Constants.DownloadStop }
        val stoppedAt = resource("book.txt").downloaded
        res.finish()

        main.viewBinding.layoutMainMenu.linearMyResources.performClick()
        val again = started(main, ResourcesActivity::class.java)
        statusIcon(again).performClick()
        waitUntil { resource("book.txt").condition == Constants.DownloadOut }
        assertEquals("bytes=$stoppedAt-", ranges.last())
        assertArrayEquals(content, File(downloadDir, "book.txt").readBytes())
        assertEquals(app.getString(R.string.un_add_bookshelf), row(again, "book.txt").findViewById<TextView>(R.id.text_status).text)
    }

    /** Links whose size the page does not tell: one the server sends with no length (stopped and resumed), an empty file. */
    @Test
    fun downloadsOfUnknownSize() {
        val page = webPage()
        val res = download("$base/unsized/book.txt", "book.txt", page, size = 0)
        waitUntil { downloadDir.listFiles()!!.any { it.length() > 0 } }
        statusIcon(res).performClick()
        waitUntil { resource("book.txt").condition == Constants.DownloadStop }
        statusIcon(res).performClick()
        waitUntil { resource("book.txt").condition == Constants.DownloadOut }
        assertArrayEquals(content, File(downloadDir, "book.txt").readBytes())
        assertEquals(content.size.toLong(), resource("book.txt").fileSize)

        download("$base/empty.txt", "empty.txt", page, size = 0)
        waitUntil { resource("empty.txt").condition == Constants.DownloadOut }
        assertEquals(0L, File(downloadDir, "empty.txt").length())
    }

    /** Tapping the row of [name] opens [bytes]. */
    private fun opens(res: ResourcesActivity, name: String, bytes: ByteArray) {
        row(res, name).performClick()
        waitUntil { shadowOf(res).peekNextStartedActivity() != null }
        assertArrayEquals(bytes, File(shadowOf(res).nextStartedActivity.getStringExtra("bookUrl")!!).readBytes())
    }

    /** A second link of the same file name, started while the first runs: each file is fetched once, each row opens its own bytes. */
    @Test
    fun secondLinkOfTheSameNameWhileTheFirstRuns() {
        val page = webPage()
        download("$base/book.txt", "book.txt", page)
        waitUntil { downloadDir.listFiles()!!.any { it.length() > 0 } }
        val res = download("$base/other/book.txt", "book.txt", page) // a new My resources screen
        waitUntil(20_000) { ResourcesDBManager.getResourcesAll().all { it.condition == Constants.DownloadOut } }
        res.refresh()
        assertEquals(listOf("book.txt", "book(2).txt"), res.mResourceList.map { it.fileName })
        assertEquals(setOf("book.txt", "book(2).txt"), downloadDir.list()!!.toSet())
        assertEquals(listOf(null), ranges)
        opens(res, "book.txt", other)
        opens(res, "book(2).txt", content)
    }

    @Test
    fun downloadAnswered404EndsInErrorState() {
        val page = webPage()
        val res = download("$base/missing.txt", "book.txt", page)
        waitUntil { resource("book.txt").condition == Constants.DownloadError }
        assertEquals(0L, resource("book.txt").downloaded)
        assertEquals(View.VISIBLE, statusIcon(res).visibility)

        // the same name again: the failed row stays failed, the new one opens its bytes
        val again = download("$base/other/book.txt", "book.txt", page)
        waitUntil { ResourcesDBManager.getResourcesAll().any { it.condition == Constants.DownloadOut } }
        again.refresh()
        assertEquals(listOf(Constants.DownloadOut, Constants.DownloadError), again.mResourceList.map { it.condition })
        opens(again, again.mResourceList[0].fileName, other)
    }
}
