package com.ralnelin.kredreader

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.idle
import com.ralnelin.kredreader.TestSupport.latestDialog
import com.ralnelin.kredreader.adapter.BookshelfAdapter
import com.ralnelin.kredreader.manager.BookDBManager
import com.ralnelin.kredreader.ui.GroupActivity
import com.ralnelin.kredreader.ui.MainActivity
import org.robolectric.Shadows.shadowOf

/** Helpers of the bookshelf, group, recycle bin and drawer tests. */
object ShelfSupport {
    /** Titles the list shows, in order. */
    fun titles(list: RecyclerView) = (list.adapter as BookshelfAdapter).data.map { it.title }

    fun titles(main: MainActivity) = titles(shelf(main))

    fun shelf(main: MainActivity): RecyclerView = main.viewBinding.layoutMain.recycleBookshelf.recycleView

    fun shelf(group: GroupActivity): RecyclerView = group.viewBinding.recycleGroup.recycleView

    /** The row of [list] at [position], laid out. */
    fun row(list: RecyclerView, position: Int): View {
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun row(list: RecyclerView, title: String): View = row(list, titles(list).indexOf(title))

    /** Content of the popup shown last. */
    fun popup(): View = shadowOf(app).latestPopupWindow.contentView

    fun tap(id: Int) = popup().findViewById<View>(id).performClick()

    fun book(title: String) = BookDBManager.queryByKey(title).single { it.title == title }

    /** Types [text] into the latest input dialog and confirms it. */
    fun input(text: String) {
        latestDialog().findViewById<EditText>(R.id.edittext).setText(text)
        latestDialog().findViewById<View>(R.id.text_sure).performClick()
    }

    /** The shelf's "more" -> select: edit mode; returns the bottom menu. */
    fun editMode(main: MainActivity): View {
        main.baseBinding.imageOther.performClick()
        tap(R.id.layout_check)
        return popup()
    }

    /** Taps the group [title] on the shelf and sets up the group screen it opens. */
    fun openGroup(main: MainActivity, title: String): GroupActivity {
        row(shelf(main), title).performClick()
        return ResourcesSupport.started(main, GroupActivity::class.java)
    }
}
