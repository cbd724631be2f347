/*
 * Reads and writes bookmarks in the greenDAO BookMarkEntity table through a DAO taken from the
 * application's session on each access. Insert stamps the current time as creation, while reads go
 * by book id for a list or by primary key for one entry. Delete and update write through the same
 * DAO.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.greendao.BookMarkEntity
import com.ralnelin.kredreader.greendao.BookMarkEntityDao

class BookMarkDbManager {

    companion object{
        val dao: BookMarkEntityDao
            get() = App.instance.daoSession.bookMarkEntityDao

        //插入书签
        fun insert(bookId:String,bookType: String,bookInfo: String) {
            val bookMarkEntity = BookMarkEntity()
            bookMarkEntity.bookId = bookId
            bookMarkEntity.bookType = bookType
            bookMarkEntity.bookInfo = bookInfo
            bookMarkEntity.creation = System.currentTimeMillis()
            dao.insert(bookMarkEntity)
        }

        fun queryBookMarkByBookId(bookId: String):List<BookMarkEntity> {
            // No order is set on the query, so callers get the bookmarks in whatever order the
            // database returns them.
            return dao.queryBuilder().where(BookMarkEntityDao.Properties.BookId.eq(bookId)).list()
        }

        fun delete(id:Long) {
            // The row is first loaded by primary key and that entity is then passed to delete.
            val bookMark = dao.queryBuilder().where(BookMarkEntityDao.Properties.Id.eq(id)).unique()
            dao.delete(bookMark)
        }
        
        fun update(bookMark:BookMarkEntity) {
            dao.update(bookMark)
        }

        fun queryBookMarkById(id: Long): BookMarkEntity {
            return dao.queryBuilder().where(BookMarkEntityDao.Properties.Id.eq(id)).unique()
        }

    }
}
