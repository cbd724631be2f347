package com.ralnelin.kredreader.util

import android.app.Application
import android.content.Context

object PackageManagerUtil {
    /** Name of the process this code runs in. */
    @JvmStatic
    fun getAppProcessName(context: Context): String? = Application.getProcessName()

    /** The app's version name (shown as the version in the drawer). */
    @JvmStatic
    fun getVersionName(context: Context): String = CommonUtils.getVersionName(context)
}
