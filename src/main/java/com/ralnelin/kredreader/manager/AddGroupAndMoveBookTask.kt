/*
 * Creates a bookshelf group under a fresh random UUID and assigns each listed book to it. The
 * database writes run on the IO dispatcher, and a bookshelf-refresh event is posted once they
 * finish.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.bean.MessageEvent
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 根据书籍列表新建分组，并移动书籍至分组
 */
internal class AddGroupAndMoveBookTask(
    private val name: String,
    private val checkList: ArrayList<BookshelfBean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // The group row is inserted before the loop so that every book moved below points at a
            // group that already exists.
            val uuid = UUID.randomUUID().toString()
            BookshelfManager.insertGroupDb(name, uuid)
            val checkListNum = checkList.size
            for (i in 0 until checkListNum) {
                val bookUuid = checkList[i].bookUuid
                BookDBManager.modifyGroupUuid(bookUuid, uuid)
            }
        }
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_BOOKSHELF))
    }
}
