/*
 * Stores and changes the book shelf rows through the greenDAO BookEntity table. A book is found by
 * uuid before each change, and if the uuid is unknown the change is skipped. Grouping is held in
 * groupUuid, and a cleared group is the empty string. status 1 marks the recycle bin and status 0
 * a normal book. Moving a group to the bin reuses the per-book bin update, so each book is looked
 * up again and written one at a time.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.greendao.BookEntity
import com.ralnelin.kredreader.greendao.BookEntityDao

class BookDBManager {
    companion object{

        /**
         * Read from the application's DAO session each time it is used rather than kept, so every
         * call below goes through whatever session App.instance holds at that moment.
         */
        val dao: BookEntityDao
            get() = App.instance.daoSession.bookEntityDao

        //加入书架
        fun insertBookshelf(uuid:String,fileName:String,fileSize:Long,title:String,mineType:String,cover:String) {
            // Only the passed fields and a creation time of now are set; groupUuid, status, top
            // and progress are not touched here, unlike insertDefaultBookshelf, which also sets
            // the group.
            val bookEntity = BookEntity()
            bookEntity.uuid = uuid
            bookEntity.title = title
            bookEntity.fileName = fileName
            bookEntity.creation = System.currentTimeMillis()
            bookEntity.fileSize = fileSize
            bookEntity.mineType = mineType
            bookEntity.cover = cover
            dao.insert(bookEntity)
        }

        //按分组查询书籍
        fun queryByGroupId(groupId:String): List<BookEntity> {
            return dao.queryBuilder().where(BookEntityDao.Properties.GroupUuid.eq(groupId)).list()
        }

        //按书籍id查询
        fun queryByUuid(uuid:String): BookEntity? {
            // greenDAO's unique() gives null when no row has this uuid, which is why each modify
            // method below returns early instead of updating.
            return dao.queryBuilder().where(BookEntityDao.Properties.Uuid.eq(uuid)).unique()
        }

        //按书名搜索
        fun queryByKey(key:String): List<BookEntity> {
            // The key gets % on both sides, so a title only has to contain it anywhere to match.
            return dao.queryBuilder().where(BookEntityDao.Properties.Title.like("%$key%")).list()
        }

        //查询回收站的书
        fun queryByRecycleBinStatus(): List<BookEntity> {
            return dao.queryBuilder().where(BookEntityDao.Properties.Status.eq(1)).list()
        }

        fun modifyCover(uuid:String,cover: String) {
            val book = queryByUuid(uuid) ?: return
            book.cover = cover
            dao.update(book)
        }

        fun modifyName(uuid:String,name: String) {
            val book = queryByUuid(uuid) ?: return
            book.title = name
            dao.update(book)
        }

        fun modifyGroupUuid(uuid:String,groupUuid: String) {
            val book = queryByUuid(uuid) ?: return
            book.groupUuid = groupUuid
            dao.update(book)
        }

        /**
         * Detaches each book of the group by writing the empty string, the same value
         * getBookEfficient matches as no group; an unknown groupId gives an empty list and nothing
         * is written.
         */
        fun modifyGroupUuidNull(groupId: String) {
            val lists = queryByGroupId(groupId)
            if(lists.isNotEmpty()){
                lists.indices.forEach{
                    var book = lists[it]
                    book.groupUuid = ""
                    dao.update(book)
                }
            }
        }

        //更新回收站状态并清除分组
        fun updateRecycleBinStatus(uuid:String, status: Int) {
            // The group is cleared whatever status is passed, so a book sent to the bin and later
            // given status 0 comes back ungrouped and shows up in getBookEfficient.
            val book = queryByUuid(uuid) ?: return
            book.groupUuid = ""
            book.status = status
            dao.update(book)
        }

        //将分组内的书移到回收站
        fun updateGroupInRecycleBin(groupId: String) {
            // The list is read once up front, then each book is fetched again by uuid inside
            // updateRecycleBinStatus; for a group of 3 books that is 1 list query, 3 lookups and 3
            // updates, after which queryByGroupId(groupId) returns nothing.
            val lists = queryByGroupId(groupId)
            if(lists.isNotEmpty()){
                lists.indices.forEach{
                    val bookUuid = lists[it].uuid
                    updateRecycleBinStatus(bookUuid,1)
                }
            }
        }

        fun delete(uuid:String) {
            val book = queryByUuid(uuid) ?: return
            dao.delete(book)
        }

        fun sticky(uuid:String,top: Int) {
            val book = queryByUuid(uuid) ?: return
            book.top = top
            dao.update(book)
        }

        //保存阅读进度
        fun saveProgress(progress: String,uuid:String) {
            val book = queryByUuid(uuid) ?: return
            book.progress = progress
            // lastDate records when progress was last saved, separate from the creation time set
            // on insert.
            book.lastDate = System.currentTimeMillis()
            dao.update(book)
        }


        //拥有默认分组
        fun insertDefaultBookshelf(uuid:String,fileName:String,fileSize:Long,title:String,mineType:String,cover:String,groupId:String) {
            val bookEntity = BookEntity()
            bookEntity.uuid = uuid
            bookEntity.title = title
            bookEntity.fileName = fileName
            bookEntity.creation = System.currentTimeMillis()
            bookEntity.fileSize = fileSize
            bookEntity.mineType = mineType
            bookEntity.cover = cover
            bookEntity.groupUuid = groupId
            dao.insert(bookEntity)
        }

        //高效查询书籍（书籍状态为正常，无分组）
        fun getBookEfficient():List<BookEntity>
        {
            return dao.queryBuilder().where(BookEntityDao.Properties.Status.eq(0),BookEntityDao.Properties.GroupUuid.eq("")).list()
        }
    }
}
