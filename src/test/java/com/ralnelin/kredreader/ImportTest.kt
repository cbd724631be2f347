package com.ralnelin.kredreader

import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Intent
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.ralnelin.kredreader.ResourcesSupport.contentUri
import com.ralnelin.kredreader.ResourcesSupport.downloadDir
import com.ralnelin.kredreader.ResourcesSupport.openImportWay
import com.ralnelin.kredreader.ResourcesSupport.rowAt
import com.ralnelin.kredreader.ResourcesSupport.started
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.idle
import com.ralnelin.kredreader.TestSupport.latestDialog
import com.ralnelin.kredreader.adapter.FolderAdapter
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.ui.FileActivity
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.ui.ReceiveActivity
import com.ralnelin.kredreader.ui.ResourcesActivity
import com.ralnelin.kredreader.util.Constants
import java.io.File
import java.io.IOException
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment

/** Importing books into My resources: shared from another app, a local folder, the album. */
@RunWith(RobolectricTestRunner::class)
class ImportTest {

    private fun outsideFile(name: String, text: String) =
        File(app.cacheDir, "other-app/$name").apply { parentFile!!.mkdirs(); writeText(text) }

    /** Shares [intent] from another app: ReceiveActivity hands it on to the running [main]. */
    private fun share(main: MainActivity, intent: Intent) {
        val receive = Robolectric.buildActivity(ReceiveActivity::class.java, intent).setup().get()
        val forward = shadowOf(receive).nextStartedActivity
        assertEquals(MainActivity::class.java.name, forward.component?.className)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, forward)
        idle()
    }

    /** S18: SEND and SEND_MULTIPLE to ReceiveActivity; nothing is imported before the privacy consent. */
    @Test
    fun sharedFilesLandInMyResources() {
        val main = TestSupport.startMain(agree = false)
        share(main, Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, contentUri(outsideFile("a.txt", "first"))))
        assertTrue(ResourcesDBManager.getResourcesAll().isEmpty())

        latestDialog().findViewById<View>(R.id.text_sure).performClick()
        val res = started(main, ResourcesActivity::class.java)
        assertTrue(res.intent.getBooleanExtra("isHighLight", false))
        assertEquals("first", File(downloadDir, "a.txt").readText())
        assertEquals(listOf("a.txt"), res.mResourceList.map { it.fileName })

        share(main, Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/plain").putParcelableArrayListExtra(
            Intent.EXTRA_STREAM, arrayListOf(contentUri(outsideFile("a.txt", "again")), contentUri(outsideFile("b.txt", "b")))
        ))
        val res2 = started(main, ResourcesActivity::class.java)
        assertEquals(listOf("b.txt", "a(1).txt", "a.txt"), res2.mResourceList.map { it.fileName })
        assertEquals("again", File(downloadDir, "a(1).txt").readText())
    }

    /** S18: of two shared files, the one whose stream breaks off midway is not imported, nor left half copied. */
    @Test
    fun sharedFileThatFailsToReadIsNotImported() {
        val main = TestSupport.startMain()
        val broken = contentUri(outsideFile("a.txt", "first"))
        shadowOf(app.contentResolver).registerInputStream(broken, object : InputStream() {
            var left = 3
            override fun read() = if (left-- > 0) 'x'.code else throw IOException("read failed")
        })
        share(main, Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/plain")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(broken, contentUri(outsideFile("b.txt", "b")))))
        val res = started(main, ResourcesActivity::class.java)
        assertEquals(listOf("b.txt"), res.mResourceList.map { it.fileName })
        assertEquals(listOf("b.txt"), downloadDir.list()!!.toList())
    }

    /** S19: + -> import -> local file: browse a folder, descend, go back up, import a file. */
    @Test
    fun importFromLocalFolder() {
        val books = File(Constants.ROOT_FILE_DIR, "Books").apply { File(this, "Sub").mkdirs() }
        listOf("zeta.txt", "阿Q.txt", "beta.txt").forEach { File(books, it).writeText(it) }
        File(books, "Sub/inner.txt").writeText("inner")
        // the host's primary storage, with all-files access granted to the app
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val main = TestSupport.startMain()
        val importWay = openImportWay(main)
        importWay.viewBinding.linearFile.performClick()
        val files = started(importWay, FileActivity::class.java)
        val list = files.viewBinding.fileRecyclerView.recycleView
        fun names() = (list.adapter as FolderAdapter).data.map { it.name }
        fun tap(name: String) = rowAt(list, names().indexOf(name)).performClick().also { idle() }

        tap("Books")
        assertEquals(listOf("阿Q.txt", "beta.txt", "Sub", "zeta.txt"), names())
        tap("Sub")
        assertEquals(listOf("inner.txt"), names())
        files.onBackPressed()
        idle()
        assertEquals(listOf("阿Q.txt", "beta.txt", "Sub", "zeta.txt"), names())

        tap("beta.txt")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val res = started(main, ResourcesActivity::class.java)
        assertEquals(listOf("beta.txt"), res.mResourceList.map { it.fileName })
        assertEquals("beta.txt", File(downloadDir, "beta.txt").readText())
    }

    /** S20: + -> import -> album: the picked pictures become one picture resource. */
    @Test
    fun importAlbumPicturesAsOnePictureBook() {
        val main = TestSupport.startMain()
        val importWay = openImportWay(main)
        importWay.viewBinding.linearPhotoAlbum.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(importWay).nextStartedActivity.component!!.className)
        val picked = (1..2).map { i ->
            val file = File(app.cacheDir, "DCIM/p$i.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10 * i) { 1 }) }
            LocalMedia().apply { path = "file://${file.path}"; mimeType = "image/jpeg"; size = file.length() }
        }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(picked))
        val res = started(main, ResourcesActivity::class.java)
        val book = res.mResourceList.single()
        assertEquals("pic_read", book.mineType)
        assertEquals(30L, book.fileSize)
        assertEquals(listOf("0.jpg", "1.jpg"), File(downloadDir, book.fileName).list()!!.sorted())
    }
}
