/*
 * Pins a group or book by storing a top value one above the current highest of its kind; the reads
 * and the write run on the caller's dispatcher.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.greendao.BookEntity
import com.ralnelin.kredreader.greendao.GroupEntity
import com.ralnelin.kredreader.util.MyLogUtils
import kotlinx.coroutines.CoroutineScope
import java.util.Comparator

internal class SetStickyDbTask(
    private val bean: BookshelfBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        //根据类型，找到最大的top。(大的为最新)
        if (bean.type == 0) {
            // For example, a highest group top of 5 gives this group 6.
            val max: GroupEntity = GroupDBManager.getGroupAll().stream()
                .max(Comparator.comparing(GroupEntity::getTop)).get()
            MyLogUtils.e("setSticky " + max.top)
            GroupDBManager.sticky(bean.groupUuid, max.top + 1)
        } else {
            // Books are compared only against the getBookEfficient results, and an empty result
            // falls back to the top of a new BookEntity.
            val max: BookEntity = BookDBManager.getBookEfficient().stream()
                .max(Comparator.comparing(BookEntity::getTop)).orElse(BookEntity())
            MyLogUtils.e("setSticky " + max.top)
            BookDBManager.sticky(bean.bookUuid, max.top + 1)
        }
    }
}
