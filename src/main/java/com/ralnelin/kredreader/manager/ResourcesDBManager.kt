/*
 * Provides static helpers over the greenDAO table of resource entries, reached through the app's
 * DAO session on every call. Rows are listed in reversed load order, inserted either from separate
 * field values or as a ready entity, and updated or deleted as whole entities. Lookups match the
 * FileName column exactly, and queryDownloadFilePath uses two such lookups to tell whether a name
 * is not stored yet.
 */
package com.ralnelin.kredreader.manager

import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.greendao.ResourcesEntityDao

import java.util.Collections

class ResourcesDBManager {
    companion object {

        /**
         * This is read from App.instance.daoSession on each access, so the app instance must exist
         * before any helper runs.
         */
        val dao: ResourcesEntityDao
            get() = App.instance.daoSession.resourcesEntityDao

        fun getResourcesAll(): List<ResourcesEntity> {
            val resourcesList = dao.loadAll()
            if (resourcesList != null) {
                //逆序
                Collections.reverse(resourcesList)
                return resourcesList
            } else {
                return dao.loadAll()
            }
        }

        /**
         * 更新数据库
         */
        fun update(resources: ResourcesEntity) {
            dao.update(resources)
        }

        /**
         * 保存
         */
        fun insert(fileName: String, url: String, downloaded: Long, condition: String, fileSize: Long, importType: String) {
            val resources = ResourcesEntity()
            resources.fileName = fileName
            resources.url = url
            resources.downloaded = downloaded
            resources.condition = condition
            resources.fileSize = fileSize
            resources.importType = importType
            // The creation time is stamped with the current epoch milliseconds at insert; all
            // other fields are stored exactly as passed.
            resources.creation = System.currentTimeMillis()
            dao.insert(resources)
        }

        /**
         * 保存
         */
        fun insertEntity(resources: ResourcesEntity) {
            dao.insert(resources)
        }

        fun delete(resourcesDb: ResourcesEntity) {
            dao.delete(resourcesDb)
        }

        fun queryByFilePath(fileName: String): MutableList<ResourcesEntity> {
            // This matches the FileName column exactly and returns every matching row, or an empty
            // list when none match.
            return dao.queryBuilder().where(ResourcesEntityDao.Properties.FileName.eq(fileName)).list();
        }

        fun queryDownloadFilePath(fileName: String): Boolean {
            val readList = this.queryByFilePath(fileName + ".read")
            val plainList = this.queryByFilePath(fileName)
            // This is true only when no row has either name. For "a.txt", both "a.txt.read" and
            // "a.txt" are looked up, and a match on either one gives false.
            return readList.isEmpty() && plainList.isEmpty()
        }
    }
}
