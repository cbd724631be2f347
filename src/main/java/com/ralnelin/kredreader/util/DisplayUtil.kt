package com.ralnelin.kredreader.util

import android.content.Context
import android.content.res.Resources

/** dp/px conversions and screen size. */
object DisplayUtil {
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dip2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun getWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels
}
