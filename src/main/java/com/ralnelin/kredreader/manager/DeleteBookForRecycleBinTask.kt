/*
 * Permanently removes the checked recycle-bin entries on the IO dispatcher. For each one, both its
 * database record and its bookshelf folder on disk are deleted, and then a recycle-bin refresh
 * event is posted.
 */
package com.ralnelin.kredreader.manager

import android.content.Context
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.bean.RecycleBinBean
import com.ralnelin.kredreader.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 删除回收站书籍
 */
internal class DeleteBookForRecycleBinTask(
    private val list: List<RecycleBinBean>,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val size = list.size
            for (i in 0 until size) {
                val item = list[i]
                // Unchecked entries are skipped, so an empty or all-unchecked list still posts the
                // refresh event with nothing removed.
                if (item.isCheck) {
                    BookDBManager.delete(item.uuid)
                    FileUtils.delFolder(FileUtils.getBookshelfDir(context, item.uuid))
                }
            }
        }
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_RECYCLEBIN))
    }
}
