// Stand-in for Readium LCP's Room database LcpDatabase, its DAO LcpDao and the Room-generated LcpDao_Impl
// (readium-lcp 3.x, not served), as the generated LcpDatabase_Impl in the app's sources calls them.
package org.readium.r2.lcp.persistence

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

abstract class LcpDatabase : RoomDatabase() {
    abstract fun lcpDao(): LcpDao
}

/** The LCP passphrases and licenses DAO. */
interface LcpDao

class LcpDao_Impl(private val __db: RoomDatabase) : LcpDao {
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
