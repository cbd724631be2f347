package com.ralnelin.kredreader.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

/**
 * Glide image cache and cache folder cleaning
 */
object GlideCacheUtil {
    // memory cache on the main thread, disk cache (and its folder) off it
    fun clearImageAllCache(context: Context) {
        val glide = Glide.get(context)
        val clearDisk = {
            glide.clearDiskCache()
            deleteFolderFile(File(context.cacheDir, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR).path, true)
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory()
            Thread(clearDisk).start()
        } else {
            Handler(Looper.getMainLooper()).post { glide.clearMemory() }
            clearDisk()
        }
    }

    fun deleteFolderFile(path: String, deleteThisPath: Boolean) {
        val file = File(path)
        file.listFiles()?.forEach { deleteFolderFile(it.path, true) }
        if (deleteThisPath) file.delete()
    }
}
