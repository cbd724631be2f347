package com.ralnelin.kredreader

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.ui.ImportWayActivity
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.ui.ResourcesActivity
import com.ralnelin.kredreader.util.CopyFileByUri
import com.ralnelin.kredreader.util.FileUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Helpers of the import, My resources and download tests. */
object ResourcesSupport {
    val app get() = TestSupport.app
    val downloadDir get() = File(FileUtils.getDownloadFilesDir(app, ""))

    fun contentUri(file: File): Uri = FileProvider.getUriForFile(app, "com.ralnelin.kredreader.fileprovider", file)

    /** Waits until [from] starts an activity, checks that it is [cls] and sets it up. */
    fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        TestSupport.waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { TestSupport.idle() }
    }

    /** Bookshelf "+" -> import books. */
    fun openImportWay(main: MainActivity): ImportWayActivity {
        main.baseBinding.imageRight.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.layout_add_book).performClick()
        return started(main, ImportWayActivity::class.java)
    }

    /** The row view at [position], scrolled into view. */
    fun rowAt(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        TestSupport.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The row of My resources showing [name]. */
    fun row(res: ResourcesActivity, name: String): View {
        TestSupport.idle()
        return rowAt(res.viewBinding.recycleResource.recycleView, res.mResourceList.indexOfFirst { it.fileName == name })
    }

    /** The row shows its name, and its size below it, left of its status (the text, or else the icon). */
    fun showsNameSizeAndStatus(row: View): Boolean {
        val (name, size) = listOf(R.id.text_name, R.id.text_size).map { row.findViewById<View>(it) }
        val status = listOf(R.id.text_status, R.id.image_status).map { row.findViewById<View>(it) }
            .filter { it.visibility == View.VISIBLE && it.width > 0 }
        return name.width > 0 && status.isNotEmpty() && maxOf(name.right, size.right) <= status.minOf { it.left }
    }

    /** A file in My resources, recorded the way a WiFi upload records it. */
    fun addResource(name: String, bytes: ByteArray): File {
        val file = File(downloadDir, name).apply { writeBytes(bytes) }
        ResourcesDBManager.insertEntity(CopyFileByUri.getResourcesBean(app, contentUri(file), false)!!)
        return file
    }

    fun resource(name: String) = ResourcesDBManager.queryByFilePath(name).single()
}
