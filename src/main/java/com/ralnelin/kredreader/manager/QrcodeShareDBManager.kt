/*
 * Wraps the greenDAO DAO for QR-code share records in static helpers on the companion object, so
 * callers never hold a DAO themselves. Every helper reaches the DAO through the dao getter, which
 * reads it from the app's DAO session. Cancelling a share keeps the row and sets its validTime to
 * 0, while deleting removes the row entirely.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.greendao.QrCodeShareEntity
import com.ralnelin.kredreader.greendao.QrCodeShareEntityDao

import java.util.ArrayList

class QrcodeShareDBManager {
    companion object {

        /**
         * This is fetched from App.instance.daoSession on each access, so App.instance must be set
         * up before any helper is called.
         */
        val dao: QrCodeShareEntityDao
            get() = App.instance.daoSession.qrCodeShareEntityDao

        /**
         * 保存
         */
        fun insert(entity: QrCodeShareEntity) {
            dao.insert(entity)
        }

        /**
         * 查询全部分享记录
         */
        fun getShareListAll(): List<QrCodeShareEntity> {
            val shareList = dao.loadAll()
            if (shareList != null) {
                // This reverses the list from loadAll in place and returns it, so the last loaded
                // row comes first.
                shareList.reverse()//倒序
                return shareList
            } else
                return dao.loadAll()
        }

        /**
         * 取消单个分享
         * validTime设为0
         */
        fun cancelShare(id: Long) {
            // The caller must pass an id that has a row, because the result of unique() is used
            // directly.
            val qrCodeShareDb = dao.queryBuilder().where(QrCodeShareEntityDao.Properties.Id.eq(id)).unique()
            qrCodeShareDb.validTime = 0
            dao.update(qrCodeShareDb)
        }

        /**
         * 批量取消分享,validTime设为0
         */
        fun cancelShare(list: List<Long>) {
            for (i in list.indices) {
                // Each id costs one query and, if a row matches, one update; ids with no row are
                // skipped without error.
                val qrCodeShareDb = dao.queryBuilder().where(QrCodeShareEntityDao.Properties.Id.eq(list[i])).unique()
                if (qrCodeShareDb != null) {
                    qrCodeShareDb.validTime = 0
                    dao.update(qrCodeShareDb)
                }
            }
        }

        /**
         * 批量删除分享记录
         */
        fun deleteShare(list: ArrayList<Long>) {
            for (i in list.indices) {
                // Each id is looked up one at a time; ids with no matching row are skipped, and
                // duplicates only delete once.
                val shareDb = dao.queryBuilder().where(QrCodeShareEntityDao.Properties.Id.eq(list[i])).unique()
                if (shareDb != null) {
                    dao.delete(shareDb)
                }
            }
        }
    }
}
