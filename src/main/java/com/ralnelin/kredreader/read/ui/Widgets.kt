package com.ralnelin.kredreader.read.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import com.ralnelin.kredreader.R

// The small themed widgets the reader layouts name: they take the app's accent colour.

class ThemeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {
    init {
        val accent = ColorStateList.valueOf(context.getColor(R.color.main_color))
        progressTintList = accent
        thumbTintList = accent
    }
}

class AccentTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setTextColor(context.getColor(R.color.main_color))
    }
}

class ThemeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    init {
        backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.main_color))
    }
}

/** Text view of the page header and footer that shows the battery level. */
class BatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
