package com.ralnelin.kredreader.read.text

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import com.ralnelin.kredreader.R

/** Text view on a rounded accent-coloured background (styleable AccentBgTextView: radius). */
class AccentBgTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AccentBgTextView)
        background = GradientDrawable().apply {
            cornerRadius = a.getDimension(R.styleable.AccentBgTextView_radius, 0f)
            setColor(context.getColor(R.color.main_color))
        }
        a.recycle()
    }
}

/** Edit box with suggestions, shown from the first typed character. */
class AutoCompleteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatAutoCompleteTextView(context, attrs) {
    override fun enoughToFilter() = true
}
