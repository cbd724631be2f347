package com.ralnelin.kredreader.ui

import android.content.Context
import android.widget.Toast
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Drawer "clear cache": Glide cache and the share folder, then says so
 */
suspend fun clearCache(context: Context) {
    withContext(Dispatchers.IO) {
        CommonUtils.clearCache(context)
    }
    Toast.makeText(context, R.string.clear_success, Toast.LENGTH_SHORT).show()
}
