package com.ralnelin.kredreader.read.utils

import android.app.Activity
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

fun Activity.setNavigationBarColorAuto(@ColorInt color: Int) {
    window.navigationBarColor = color
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars =
        ColorUtils.isColorLight(color)
}

private fun Activity.navigationBarInsets() = ViewCompat.getRootWindowInsets(window.decorView)
    ?.getInsets(WindowInsetsCompat.Type.navigationBars())

/** Size of the navigation bar across its edge (0 when there is none). */
fun Activity.getNavigationBarHeight(): Int =
    navigationBarInsets()?.let { maxOf(it.bottom, it.left, it.right) } ?: 0

/** Edge the navigation bar sits on: Gravity.BOTTOM, LEFT or RIGHT. */
fun Activity.getNavigationBarGravity(): Int {
    val insets = navigationBarInsets()
    return when {
        insets == null -> Gravity.BOTTOM
        insets.left > 0 -> Gravity.LEFT
        insets.right > 0 -> Gravity.RIGHT
        else -> Gravity.BOTTOM
    }
}
