package com.ralnelin.kredreader

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnelin.kredreader.ShelfSupport.book
import com.ralnelin.kredreader.ShelfSupport.row
import com.ralnelin.kredreader.ShelfSupport.titles
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.latestDialog
import com.ralnelin.kredreader.TestSupport.texts
import com.ralnelin.kredreader.TestSupport.waitUntil
import com.ralnelin.kredreader.adapter.RecycleBinAdapter
import com.ralnelin.kredreader.manager.BookDBManager
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.ui.RecycleBinActivity
import com.ralnelin.kredreader.util.FileUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The recycle bin, opened from the drawer. */
@RunWith(RobolectricTestRunner::class)
class RecycleBinTest {
    private lateinit var main: MainActivity
    private val txt = "KRed阅读器"
    private val pdf = "PDF样本"

    /** The shelf started, [deleted] books in the recycle bin, the bin opened from the drawer in edit mode. */
    private fun openBin(vararg deleted: String): RecycleBinActivity {
        main = TestSupport.startMain()
        deleted.forEach { BookDBManager.updateRecycleBinStatus(book(it).uuid, 1) }
        main.viewBinding.layoutMainMenu.linearRecycleBin.performClick()
        return ResourcesSupport.started(main, RecycleBinActivity::class.java).also { it.baseBinding.textRight.performClick() }
    }

    private fun list(bin: RecycleBinActivity): RecyclerView = bin.viewBinding.recycleBin.recycleView

    private fun binTitles(bin: RecycleBinActivity) = (list(bin).adapter as RecycleBinAdapter).data.map { it.title }

    @Test
    fun listsDeletedBooksAndRecoversTheChecked() {
        val bin = openBin(pdf, txt)
        val position = binTitles(bin).indexOf(pdf)
        val pdfRow = row(list(bin), position)
        assertTrue(texts(pdfRow).containsAll(listOf(pdf, app.getString(R.string.size, FileUtils.formatAccurateUnitFileSize(book(pdf).fileSize)))))
        pdfRow.performClick()
        assertEquals(View.VISIBLE, row(list(bin), position).findViewById<View>(R.id.image_check).visibility)
        bin.viewBinding.bottomMenu.layoutRecover.performClick()
        waitUntil { binTitles(bin) == listOf(txt) && pdf in titles(main) }
        assertEquals(0, book(pdf).status)
    }

    @Test
    fun deleteForGoodRemovesTheRowAndTheBookFolder() {
        val bin = openBin(pdf)
        val uuid = book(pdf).uuid
        val folder = File(FileUtils.getBookshelfDir(app, uuid))
        row(list(bin), 0).performClick()
        bin.viewBinding.bottomMenu.layoutDelete.performClick()
        latestDialog().findViewById<View>(R.id.text_sure).performClick()
        waitUntil { binTitles(bin).isEmpty() }
        assertNull(BookDBManager.queryByUuid(uuid))
        assertFalse(folder.exists())
    }

    @Test
    fun bottomMenuWantsACheckedBook() {
        val bin = openBin(pdf)
        bin.viewBinding.bottomMenu.layoutRecover.performClick()
        assertEquals(app.getString(R.string.no_check), ShadowToast.getTextOfLatestToast())
        assertEquals(1, book(pdf).status)
    }
}
