package com.ralnelin.kredreader.read.ui

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

/** Builds state lists for the menu backgrounds. */
object Selector {

    fun colorBuild() = ColorSelector()

    class ColorSelector {
        private var defaultColor = 0
        private var pressedColor = 0

        fun setDefaultColor(@ColorInt color: Int) = apply { defaultColor = color }

        fun setPressedColor(@ColorInt color: Int) = apply { pressedColor = color }

        fun create() = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            intArrayOf(pressedColor, defaultColor)
        )
    }
}
