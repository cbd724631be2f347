package com.ralnelin.kredreader.util

/**
 * Byte sizes of the units used by FileUtils.formatAccurateUnitFileSize
 */
object FileSizeUnit {
    const val ACCURATE_KB = 1024L
    const val ACCURATE_MB = ACCURATE_KB * 1024
    const val ACCURATE_GB = ACCURATE_MB * 1024
}
