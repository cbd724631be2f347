/*
 * Clears the pinned state of a bookshelf entry on the IO dispatcher, then posts a bookshelf
 * refresh event.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.bean.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class SetCancelStickyTask(
    private val bean: BookshelfBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO){
            clearSticky(bean)
        }
        EventBus.getDefault().post(
            MessageEvent(
                MessageEvent.REFRESH_BOOKSHELF
            )
        )
    }
}

private fun clearSticky(bean:BookshelfBean){
    // Writing 0 as the sticky value clears it; type 0 targets the group by groupUuid, and other
    // types target the book by bookUuid.
    if (bean.type == 0) {
        GroupDBManager.sticky(bean.groupUuid, 0)
    } else {
        BookDBManager.sticky(bean.bookUuid, 0)
    }
}
