/*
 * Stores and edits group records in the app's greenDAO database, looked up by uuid. Each edit
 * fetches the single row with that uuid, changes fields, stamps lastDate with the current time and
 * writes it back. If no row matches, the edit does nothing and reports nothing. greenDAO's
 * unique() throws if more than one row shares a uuid.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.greendao.GroupEntity
import com.ralnelin.kredreader.greendao.GroupEntityDao

class GroupDBManager {
    companion object {
        /**
         * The DAO is read again from the App session on every call, so the App instance must exist
         * before any method here runs.
         */
        fun getDao(): GroupEntityDao = App.getInstance().daoSession.groupEntityDao
        
        fun getGroupAll(): List<GroupEntity> = getDao().loadAll()
        
        fun insertGroupDb(title: String, groupUuid: String) {
            val group = GroupEntity()
            group.uuid = groupUuid
            group.title = title
            // creation and lastDate come from two separate clock reads, so they can differ by a
            // millisecond.
            group.creation = System.currentTimeMillis()
            group.lastDate = System.currentTimeMillis()
            group.cover = "1"
            group.top = 0
            getDao().insert(group)
        }
        
        fun queryByKey(key: String): List<GroupEntity> {
            val queryCard = getDao().queryBuilder()
            // The key is wrapped in % for a substring match, so % or _ inside it act as wildcards,
            // and an empty key matches every non-null title.
            return queryCard.where(GroupEntityDao.Properties.Title.like("%$key%")).list()
        }
        
        fun modifyName(uuid: String, title: String) {
            val queryCard = getDao().queryBuilder()
            val cards = queryCard.where(GroupEntityDao.Properties.Uuid.eq(uuid)).unique()
            if (cards != null) {
                cards.title = title
                cards.lastDate = System.currentTimeMillis()
                getDao().update(cards)
            }
        }
        
        fun modifyCover(uuid: String, cover: String) {
            val queryCard = getDao().queryBuilder()
            val cards = queryCard.where(GroupEntityDao.Properties.Uuid.eq(uuid)).unique()
            if (cards != null) {
                cards.cover = cover
                cards.lastDate = System.currentTimeMillis()
                getDao().update(cards)
            }
        }
        
        /**
         * Unlike the modify methods, deleting leaves no timestamp and ignores an unknown uuid.
         */
        fun deleteGroup(uuid: String) {
            val queryCard = getDao().queryBuilder()
            val cards = queryCard.where(GroupEntityDao.Properties.Uuid.eq(uuid)).unique()
            if (cards != null) {
                getDao().delete(cards)
            }
        }
        
        fun sticky(uuid: String, top: Int) {
            val queryCard = getDao().queryBuilder()
            val cards = queryCard.where(GroupEntityDao.Properties.Uuid.eq(uuid)).unique()
            if (cards != null) {
                cards.top = top
                cards.lastDate = System.currentTimeMillis()
                getDao().update(cards)
            }
        }
        
        // Whether a group with the given uuid exists
        fun queryByGroupId(uuid: String): Boolean {
            val queryCard = getDao().queryBuilder()
            val cards = queryCard.where(GroupEntityDao.Properties.Uuid.eq(uuid)).unique()
            return cards != null
        }
    }
}
