/*
 * Either cancels a group or sends one book to the recycle bin, depending on the bean's type. The
 * database work runs on the IO dispatcher and is followed by a bookshelf-refresh event.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.bean.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 取消分组或移动到回收站
 */
internal class CancelGroupOrDeleteToRecycleBinTask(
    private val mainBookshelfBean: BookshelfBean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // Type 0 takes the group path: the group row is deleted and its books are ungrouped,
            // not deleted. Any other type is flagged with recycle-bin status 1.
            if (mainBookshelfBean.type == 0) {
                GroupDBManager.deleteGroup(mainBookshelfBean.groupUuid)
                BookDBManager.modifyGroupUuidNull(mainBookshelfBean.groupUuid)
            } else {
                BookDBManager.updateRecycleBinStatus(mainBookshelfBean.bookUuid, 1)
            }
        }
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_BOOKSHELF))
    }
}
