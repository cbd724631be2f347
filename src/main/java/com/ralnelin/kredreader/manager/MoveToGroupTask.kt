/*
 * Moves the chosen bookshelf entries into one group off the main thread, then posts a bookshelf
 * refresh event once the database work has finished.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.bean.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 挂起后台调用
 * @param checkList 图书列表
 * @param groupUuid 组uuid
 */
internal class MoveToGroupTask(
    private val checkList: ArrayList<BookshelfBean>,
    private val groupUuid: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // MoveToGroupDbTask is passed as the withContext block, so the event below is posted only
        // after it returns.
        withContext(Dispatchers.IO, MoveToGroupDbTask(checkList, groupUuid))
        EventBus.getDefault().post(
            MessageEvent(
                MessageEvent.REFRESH_BOOKSHELF
            )
        )
    }
}
