/*
 * Renames a bookshelf entry, treating a type of 0 as a group keyed by groupUuid and any other type
 * as a book keyed by bookUuid. The update runs on the IO dispatcher, and a bookshelf refresh event
 * is posted only after it finishes.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.bean.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 修改分组或书籍名称
 */
internal class ModifyNameTask(
    private val mainBookshelfBean: BookshelfBean,
    private val title: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            if (mainBookshelfBean.type == 0) {
                GroupDBManager.modifyName(mainBookshelfBean.groupUuid, title)
            } else {
                BookDBManager.modifyName(mainBookshelfBean.bookUuid, title)
            }
        }
        // This is posted after withContext returns, back on the caller's dispatcher, so listeners
        // see the new name.
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_BOOKSHELF))
    }
}
