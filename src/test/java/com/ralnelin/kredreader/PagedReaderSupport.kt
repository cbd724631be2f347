package com.ralnelin.kredreader

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.idle
import com.ralnelin.kredreader.TestSupport.latestDialog
import com.ralnelin.kredreader.TestSupport.waitUntil
import com.ralnelin.kredreader.manager.BookMarkDbManager
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.ui.ResourcesActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Helpers of the picture and PDF reader tests: the shelf, the reading menu and its dialogs. */
object PagedReaderSupport {

    fun shelfRow(main: MainActivity, uuid: String): View? {
        val position = main.getList().indexOfFirst { it.bookUuid == uuid }
        return main.viewBinding.layoutMain.recycleBookshelf.recycleView.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** Taps the book on the shelf and starts the reader the app asked for. */
    fun <T : Activity> openFromShelf(main: MainActivity, uuid: String, cls: Class<T>): ActivityController<T> {
        main.refresh()
        waitUntil { shelfRow(main, uuid) != null }
        shelfRow(main, uuid)!!.performClick()
        return start(shadowOf(main).nextStartedActivity, cls)
    }

    fun <T : Activity> start(intent: Intent, cls: Class<T>): ActivityController<T> {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().also { idle() }
    }

    /** Opens My resources from the drawer and taps [name]: the app previews it in its reader [cls]. */
    fun <T : Activity> preview(main: MainActivity, name: String, cls: Class<T>): T {
        main.viewBinding.layoutMainMenu.linearMyResources.performClick()
        val resources = ResourcesSupport.started(main, ResourcesActivity::class.java)
        ResourcesSupport.row(resources, name).performClick()
        return ResourcesSupport.started(resources, cls)
    }

    fun toolbar(activity: Activity): Toolbar = activity.findViewById(R.id.toolbar)

    /** The icon the read menu adds at the end of its toolbar (bookmark, or add-to-shelf in preview). */
    fun rightIcon(activity: Activity): View = toolbar(activity).let { bar ->
        (0 until bar.childCount).map { bar.getChildAt(it) }.last { it is ImageView && it !is ImageButton }
    }

    /** Types [text] into the latest input dialog and confirms it. */
    fun input(text: String) {
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.edittext).setText(text)
        dialog.findViewById<View>(R.id.text_sure).performClick()
        idle()
    }

    /** Opens the menu's catalog dialog and returns the list on [tab]. */
    fun catalog(activity: AppCompatActivity, tag: String, tab: Int): RecyclerView {
        activity.findViewById<View>(R.id.ll_catalog).performClick()
        idle()
        return shownCatalog(activity, tag, tab)
    }

    /** The list on [tab] of the catalog dialog the reader shows (after a recreation too). */
    fun shownCatalog(activity: AppCompatActivity, tag: String, tab: Int): RecyclerView {
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag)!!
        dialog.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = tab
        idle()
        return findRecycler(dialog.childFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$tab")!!.requireView())
    }

    private fun findRecycler(view: View): RecyclerView = view as? RecyclerView
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { findRecycler(view.getChildAt(it)) }.getOrNull() }

    /** Taps the view [id] of the reader, then lets the page animations and the posted work run. */
    fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    fun settle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /**
     * The one bookmark of the book, named "Mark A", in the catalog's [tab]: tapped (then [checkJump]), renamed
     * to "Mark B" and deleted, in the list and in the database.
     */
    fun useBookmark(activity: AppCompatActivity, tag: String, tab: Int, uuid: String, checkJump: () -> Unit) {
        val list = catalog(activity, tag, tab)
        waitUntil { rows(list).size == 1 }
        assertEquals("Mark A", rows(list)[0].findViewById<TextView>(R.id.tv_chapter_name).text)
        rows(list)[0].performClick()
        settle()
        checkJump()

        val again = catalog(activity, tag, tab)
        waitUntil { rows(again).size == 1 }
        rows(again)[0].findViewById<View>(R.id.view_more).performClick()
        latestDialog().findViewById<View>(R.id.button_rename).performClick()
        input("Mark B")
        waitUntil { rows(again).firstOrNull()?.findViewById<TextView>(R.id.tv_chapter_name)?.text == "Mark B" }
        assertTrue(BookMarkDbManager.queryBookMarkByBookId(uuid).single().bookInfo.contains("Mark B"))
        rows(again)[0].findViewById<View>(R.id.view_more).performClick()
        latestDialog().findViewById<View>(R.id.button_delete).performClick()
        waitUntil { rows(again).isEmpty() }
        assertTrue(BookMarkDbManager.queryBookMarkByBookId(uuid).isEmpty())
    }

    fun rows(list: RecyclerView): List<View> {
        idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps share in the menu's share window; returns the bytes the share sheet was given. */
    fun share(activity: Activity): ByteArray {
        activity.findViewById<View>(R.id.ll_setting).performClick()
        idle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.share_window_share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        return app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }
}
