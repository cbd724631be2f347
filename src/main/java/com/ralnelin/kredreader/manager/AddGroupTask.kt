/*
 * Creates a bookshelf group with the given title on the IO dispatcher. Once the insert finishes,
 * it posts a bookshelf refresh event from the caller's context.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.bean.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class AddGroupTask(
    private val title: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            insertGroup(title)
        }
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_BOOKSHELF))
    }
}
