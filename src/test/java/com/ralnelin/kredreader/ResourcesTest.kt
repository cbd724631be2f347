package com.ralnelin.kredreader

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.luck.picture.lib.entity.LocalMedia
import com.ralnelin.kredreader.ResourcesSupport.addResource
import com.ralnelin.kredreader.ResourcesSupport.downloadDir
import com.ralnelin.kredreader.ResourcesSupport.resource
import com.ralnelin.kredreader.ResourcesSupport.row
import com.ralnelin.kredreader.ResourcesSupport.showsNameSizeAndStatus
import com.ralnelin.kredreader.ResourcesSupport.started
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.latestDialog
import com.ralnelin.kredreader.TestSupport.waitUntil
import com.ralnelin.kredreader.manager.BookDBManager
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.ui.ResourcesActivity
import com.ralnelin.kredreader.util.CopyFileByUri
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.ZipUtils
import java.io.File
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** My resources: list, preview, add to the bookshelf, rename, delete. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    private lateinit var main: MainActivity

    /** The shelf started, a TXT, EPUB, PDF, a picture set and a .kred package in My resources, the list open. */
    private fun openResources(): ResourcesActivity {
        main = TestSupport.startMain()
        ZipUtils.password = "kred-test"
        addResource("story.txt", "Once upon a time".toByteArray())
        addResource("novel.epub", ByteArray(16))
        addResource("paper.pdf", "%PDF-1.4".toByteArray())
        val pictures = (0..1).map { i ->
            LocalMedia().apply { path = "file://" + File(app.cacheDir, "p$i.png").apply { writeBytes(ByteArray(4)) }.path; mimeType = "image/png"; size = 4 }
        }
        ResourcesDBManager.insertEntity(CopyFileByUri.getPhotoAlbumResources(app, ArrayList(pictures))!!)
        addResource("gift.kred", kred("inner.txt", "inside the package", ZipUtils.password))
        main.viewBinding.layoutMainMenu.linearMyResources.performClick()
        return started(main, ResourcesActivity::class.java)
    }

    private fun kred(entry: String, text: String, password: String): ByteArray {
        val zip = File(app.cacheDir, "pack.zip").apply { delete() }
        val source = File(app.cacheDir, entry).apply { writeText(text) }
        ZipFile(zip, password.toCharArray()).addFile(source, ZipParameters().apply {
            isEncryptFiles = true; encryptionMethod = EncryptionMethod.AES
        })
        return zip.readBytes()
    }

    private fun open(res: ResourcesActivity, name: String): Intent {
        row(res, name).performClick()
        waitUntil { shadowOf(res).peekNextStartedActivity() != null }
        return shadowOf(res).nextStartedActivity
    }

    private fun longPress(res: ResourcesActivity, name: String, item: Int) {
        row(res, name).performLongClick()
        latestDialog().findViewById<View>(item).performClick()
    }

    /** S24: the list, and a tap previews each kind of resource in its reader (a .kred is unpacked first). */
    @Test
    fun listAndPreviewResources() {
        val res = openResources()
        val pictures = res.mResourceList.single { it.mineType == "pic_read" }.fileName
        assertEquals(listOf("gift.kred", pictures, "paper.pdf", "novel.epub", "story.txt"), res.mResourceList.map { it.fileName })
        for (name in res.mResourceList.map { it.fileName }) {
            assertTrue(name, showsNameSizeAndStatus(row(res, name)))
            assertEquals(name, row(res, name).findViewById<TextView>(R.id.text_name).text)
        }

        open(res, "story.txt").let {
            assertEquals("com.ralnelin.kredreader.read.ui.ReadBookActivity", it.component!!.className)
            assertEquals(File(downloadDir, "story.txt").path, it.getStringExtra("bookUrl"))
            assertEquals("story.txt", it.getStringExtra("bookName"))
            assertEquals(1, it.getIntExtra("readType", 0))
        }
        for ((name, reader) in listOf("novel.epub" to "ReadActivity", "paper.pdf" to "PdfActivity", pictures to "PhotoActivity")) {
            val intent = open(res, name)
            assertEquals("com.ralnelin.kredreader.ui.$reader", intent.component!!.className)
            assertEquals(File(downloadDir, name).path, intent.getStringExtra("filePath"))
            assertEquals("", intent.getStringExtra("bookId"))
            assertEquals(1, intent.getIntExtra("readType", 0))
        }
        open(res, "gift.kred").let {
            assertEquals("com.ralnelin.kredreader.read.ui.ReadBookActivity", it.component!!.className)
            assertEquals("inside the package", File(it.getStringExtra("bookUrl")!!).readText())
            assertEquals("inner", it.getStringExtra("bookName"))
            assertEquals("gift.kred", ResourcesActivity.currentKRedName)
        }
    }

    /** A .kred package that does not open with the password set is not previewed. */
    @Test
    fun kredWithAnotherPasswordIsNotOpened() {
        val res = openResources()
        ZipUtils.password = "not-the-key"
        row(res, "gift.kred").performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.import_error), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(res).nextStartedActivity)
    }

    /** S25: the long-press dialog adds a TXT, a PDF, a picture set and a .kred package to the bookshelf. */
    @Test
    fun addResourcesToBookshelf() {
        val res = openResources()
        val pictures = res.mResourceList.single { it.mineType == "pic_read" }.fileName
        val added = listOf("story.txt" to "story", "paper.pdf" to "paper", pictures to pictures, "gift.kred" to "inner")
        for ((name, title) in added) {
            longPress(res, name, R.id.text_add)
            waitUntil { resource(name).isAddBookshelf == 1 }
            val book = BookDBManager.queryByUuid(resource(name).bookId)
            assertEquals(title, book!!.title)
            waitUntil { main.getList().any { it.title == title } }
            assertEquals(app.getString(R.string.added_bookshelf), row(res, name).findViewById<TextView>(R.id.text_status).text)
        }
        val shelfCopy = File(FileUtils.getBookshelfDir(app, resource("story.txt").bookId)).listFiles()!!
        assertEquals("Once upon a time", shelfCopy.single().readText())
        row(res, "story.txt").performLongClick()
        assertEquals(app.getString(R.string.rejoin), latestDialog().findViewById<TextView>(R.id.text_add).text)
    }

    /** S25: a picture set whose pictures were all removed from its folder is added with the default cover. */
    @Test
    fun addPictureSetWithNoPicturesLeft() {
        val res = openResources()
        val pictures = res.mResourceList.single { it.mineType == "pic_read" }.fileName
        File(downloadDir, pictures).listFiles()!!.forEach { it.delete() }
        longPress(res, pictures, R.id.text_add)
        waitUntil { resource(pictures).isAddBookshelf == 1 }
        assertEquals("1", BookDBManager.queryByUuid(resource(pictures).bookId)!!.cover)
        waitUntil { main.getList().any { it.title == pictures } }
    }

    /** S26: rename a resource; a name in use is made unique; a picture set (a folder) keeps a name with no dot. */
    @Test
    fun renameResource() {
        val res = openResources()
        addResource("taken.txt", "other".toByteArray())
        res.refresh()
        longPress(res, "story.txt", R.id.text_rename)
        latestDialog().findViewById<EditText>(R.id.edittext).setText("taken")
        latestDialog().findViewById<View>(R.id.text_sure).performClick()
        waitUntil { res.mResourceList.any { it.fileName == "taken(1).txt" } }
        assertEquals("Once upon a time", File(downloadDir, "taken(1).txt").readText())
        assertFalse(File(downloadDir, "story.txt").exists())
        assertEquals("taken(1).txt", row(res, "taken(1).txt").findViewById<TextView>(R.id.text_name).text)

        longPress(res, res.mResourceList.single { it.mineType == "pic_read" }.fileName, R.id.text_rename)
        latestDialog().findViewById<EditText>(R.id.edittext).setText("Dawn")
        latestDialog().findViewById<View>(R.id.text_sure).performClick()
        waitUntil { res.mResourceList.any { it.fileName == "Dawn" } }
        assertEquals(listOf("0.png", "1.png"), File(downloadDir, "Dawn").list()!!.sorted())
        assertEquals(File(downloadDir, "Dawn").path, open(res, "Dawn").getStringExtra("filePath"))
    }

    /** S27: delete a resource: its row and its file go. */
    @Test
    fun deleteResource() {
        val res = openResources()
        longPress(res, "story.txt", R.id.text_delete)
        latestDialog().findViewById<View>(R.id.text_sure).performClick()
        waitUntil { res.mResourceList.none { it.fileName == "story.txt" } }
        assertTrue(ResourcesDBManager.queryByFilePath("story.txt").isEmpty())
        assertFalse(File(downloadDir, "story.txt").exists())
    }
}
