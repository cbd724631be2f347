package com.ralnelin.kredreader

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.latestDialog
import com.ralnelin.kredreader.TestSupport.shelfCount
import com.ralnelin.kredreader.TestSupport.startMain
import com.ralnelin.kredreader.TestSupport.texts
import com.ralnelin.kredreader.TestSupport.waitUntil
import com.ralnelin.kredreader.manager.BookDBManager
import com.ralnelin.kredreader.manager.GroupDBManager
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.widget.SimpleSmartLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Jobs S1 (first start and consent), S2 (the bookshelf grid) and S36 (version in the drawer). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun firstStartAsksConsentThenFillsTheShelfOnce() {
        val main = startMain(agree = false)
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(TestSupport.fullyShown(dialog.findViewById(R.id.text_sure)))
        dialog.findViewById<View>(R.id.text_cancel).performClick() // Disagree
        assertFalse(dialog.isShowing)
        assertFalse(main.isAgreePrivacyPolicy)
        for (icon in listOf(main.baseBinding.imageLeft, main.baseBinding.imageRight, main.baseBinding.imageOther)) {
            icon.performClick() // the shelf stays locked: the dialog comes back
            assertTrue(latestDialog().isShowing)
            latestDialog().dismiss()
        }
        assertEquals(0, BookDBManager.dao.count())

        main.baseBinding.imageLeft.performClick()
        latestDialog().findViewById<View>(R.id.text_sure).performClick() // Agree
        waitUntil { shelfCount(main) == 3 }
        assertTrue(main.isAgreePrivacyPolicy)
        val books = BookDBManager.dao.loadAll()
        assertEquals(listOf("application/pdf", "text/plain", "text/plain", "text/plain"), books.map { it.mineType }.sorted())
        val group = GroupDBManager.getGroupAll().single()
        assertEquals(2, books.count { it.groupUuid == group.uuid })
        for (book in books) { // copied into the book's folder, with its real size
            val file = File(FileUtils.getBookshelfDir(app, book.uuid), book.fileName)
            assertTrue(book.fileSize > 0 && file.length() == book.fileSize)
        }

        val shown = ShadowDialog.getShownDialogs().size
        startMain(agree = false) // next start: no dialog, the shelf is there
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals(4L, BookDBManager.dao.count())
    }

    @Test
    fun shelfShowsGroupThenBooksAndReloadsOnPull() {
        val main = startMain()
        val list = main.viewBinding.layoutMain.recycleBookshelf.recycleView
        val rows = (0 until main.mAdapter.itemCount).map { texts(holder(list, it)) }
        assertEquals(listOf("合集"), rows[0])
        assertEquals(setOf("KRed阅读器", "PDF样本"), rows.drop(1).map { it[0] }.toSet())
        assertTrue(rows.drop(1).all { it[1].isNotEmpty() }) // progress line

        BookDBManager.insertBookshelf("u-new", "u-new.txt", 3, "New book", "text/plain", "1")
        pull(main.viewBinding.layoutMain.recycleBookshelf)
        assertEquals(4, main.mAdapter.itemCount)

        BookDBManager.dao.deleteAll()
        GroupDBManager.getDao().deleteAll()
        val empty = main.findViewById<View>(R.id.linearDefault)
        assertEquals(View.GONE, (empty.parent as View).visibility)
        pull(main.viewBinding.layoutMain.recycleBookshelf)
        assertEquals(0, main.mAdapter.itemCount)
        assertEquals(View.VISIBLE, (empty.parent as View).visibility)
    }

    @Test
    fun drawerShowsTheVersion() {
        val main = startMain()
        assertEquals(String.format(main.getString(R.string.version), "1.0.0"), main.viewBinding.layoutMainMenu.textCode.text.toString())
    }

    private fun holder(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Pull to refresh: what SwipeRefreshLayout calls once a downward pull is released. */
    private fun pull(layout: SimpleSmartLayout) {
        val swipe = layout.getChildAt(0) as SwipeRefreshLayout
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        TestSupport.idle()
    }
}
