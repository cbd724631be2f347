/*
 * Sends every checked bookshelf entry to the recycle bin in one IO-dispatcher pass, then posts a
 * bookshelf-refresh event.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.bean.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 删除书籍和分组到回收站
 */
internal class DeleteCheckBookAndGroupTask(
    private val list: List<BookshelfBean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val size = list.size
            for (i in 0 until size) {
                val item = list[i]
                if (item.isCheck) {
                    // For a group (type 0), the group row is deleted and its books are sent to the
                    // recycle bin with it. The cancel-group task only ungroups them. Any other
                    // type is flagged as a single book with status 1.
                    if (item.type == 0) {
                        GroupDBManager.deleteGroup(item.groupUuid)
                        BookDBManager.updateGroupInRecycleBin(item.groupUuid)
                    } else {
                        BookDBManager.updateRecycleBinStatus(item.bookUuid, 1)
                    }
                }
            }
        }
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_BOOKSHELF))
    }
}
