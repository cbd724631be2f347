/*
 * Restores the checked recycle-bin books in the background, then tells both the bookshelf and the
 * recycle bin to reload. invoke suspends on IO while restoreCheckedBooks writes, and posts the two
 * events only after that returns.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.bean.RecycleBinBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 挂起后台调用
 * @param list 回收站图书列表
 */
internal class RecoverBookTask(
    private val list: List<RecycleBinBean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            restoreCheckedBooks(list)
        }
        EventBus.getDefault().post(
            MessageEvent(
                MessageEvent.REFRESH_BOOKSHELF
            )
        )
        EventBus.getDefault().post(
            MessageEvent(
                MessageEvent.REFRESH_RECYCLEBIN
            )
        )
    }
}

/**
 * Only items with isCheck set get status 0; if none are checked, nothing is written but both
 * events are still posted.
 */
private fun restoreCheckedBooks(list: List<RecycleBinBean>) {
    for (i in list.indices) {
        val bean = list[i]
        if (bean.isCheck) {
            BookDBManager.updateRecycleBinStatus(bean.uuid, 0)
        }
    }
}
