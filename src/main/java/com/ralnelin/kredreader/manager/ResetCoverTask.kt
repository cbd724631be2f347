/*
 * Replaces the cover of a bookshelf entry with a picked local image, off the main thread. invoke
 * runs applyCover on the IO dispatcher, which picks a group cover or a book cover by the entry's
 * type, and then posts a bookshelf refresh event.
 */
package com.ralnelin.kredreader.manager

import android.content.Context
import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.bean.MessageEvent
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 后台挂起修改
 * @param mainBookshelfBean 书籍bean
 * @param context 上下文
 * @param localMedia 本地图片对象
 */
internal class ResetCoverTask(
    private val mainBookshelfBean: BookshelfBean,
    private val context: Context,
    private val localMedia: LocalMedia
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            applyCover(mainBookshelfBean, context, localMedia)
        }
        EventBus.getDefault().post(
            MessageEvent(
                MessageEvent.REFRESH_BOOKSHELF
            )
        )
    }
}

private fun applyCover(mainBookshelfBean: BookshelfBean, context: Context, localMedia: LocalMedia) {
    // Type 0 entries are set by groupUuid; any other type, such as 1, is set by bookUuid.
    if (mainBookshelfBean.type == 0) {
        BookshelfManager.settingGroupCover(
            mainBookshelfBean.groupUuid, context, localMedia
        )
    } else {
        BookshelfManager.settingBookCover(
            mainBookshelfBean.bookUuid, context, localMedia
        )
    }
}
