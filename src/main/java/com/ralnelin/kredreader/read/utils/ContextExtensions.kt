package com.ralnelin.kredreader.read.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.runInUi
import com.ralnelin.kredreader.util.SPUtils

fun Int.dpToPx(): Int = toFloat().dpToPx().toInt()

fun Float.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

@ColorInt
fun Context.getBottomBackground(): Int = getColor(R.color.read_menu_bg)

/** Primary text colour for a light ([dark] text) or a dark background. */
@ColorInt
fun Context.getPrimaryTextColor(dark: Boolean): Int = if (dark) 0xDE000000.toInt() else Color.WHITE

// Reader preferences live in the same store as SPUtils.
private val Context.prefs: SharedPreferences get() = getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE)

fun Context.getPrefBoolean(key: String, defValue: Boolean = false) = prefs.getBoolean(key, defValue)

fun Context.getPrefString(key: String, defValue: String? = null): String? = prefs.getString(key, defValue)

fun Context.putPrefBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

fun Context.putPrefString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

fun Fragment.getPrefBoolean(key: String, defValue: Boolean = false) = requireContext().getPrefBoolean(key, defValue)

fun Fragment.getPrefString(key: String, defValue: String? = null) = requireContext().getPrefString(key, defValue)

fun Fragment.putPrefBoolean(key: String, value: Boolean) = requireContext().putPrefBoolean(key, value)

fun Fragment.putPrefString(key: String, value: String?) = requireContext().putPrefString(key, value)

fun runOnUI(block: () -> Unit) {
    runInUi { block() }
}
