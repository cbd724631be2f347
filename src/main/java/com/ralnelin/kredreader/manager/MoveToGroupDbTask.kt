/*
 * Reassigns each listed book to the given group UUID.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.bean.BookshelfBean
import kotlinx.coroutines.CoroutineScope

/**
 * 移动到分组
 */
internal class MoveToGroupDbTask(
    private val checkList: ArrayList<BookshelfBean>,
    private val groupUuid: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * This task neither switches to the IO dispatcher nor posts a refresh event. The writes run on
     * whatever dispatcher invokes it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val size = checkList.size
        for (i in 0 until size) {
            BookDBManager.modifyGroupUuid(checkList[i].bookUuid, groupUuid)
        }
    }
}
