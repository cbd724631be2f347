package com.ralnelin.kredreader.widget

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

/**
 * Stand-in art for a button that shows by its image alone (its real icon is missing): one solid rounded shape
 * with the button's word cut out of it, so that the word stays readable under the colour filters the menus set.
 * Declared in res as `<com.ralnelin.kredreader.widget.WordDrawable android:text android:color android:width
 * android:height/>`.
 */
class WordDrawable : Drawable() {
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val wordPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private var word = ""
    private var width = -1
    private var height = -1

    override fun inflate(r: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?) {
        // attribute ids in ascending order, as obtainAttributes needs them
        val a = r.obtainAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.height, android.R.attr.width, android.R.attr.color))
        word = a.getString(0).orEmpty()
        height = a.getDimensionPixelSize(1, -1)
        width = a.getDimensionPixelSize(2, -1)
        shapePaint.color = a.getColor(3, 0)
        a.recycle()
    }

    override fun draw(canvas: Canvas) {
        val box = RectF(bounds)
        val layer = canvas.saveLayer(box, null)
        val radius = box.height() / 4
        canvas.drawRoundRect(box, radius, radius, shapePaint)
        wordPaint.textSize = minOf(box.height() / 2, box.width() * 0.9f / word.length.coerceAtLeast(1) / 0.6f)
        canvas.drawText(word, box.centerX(), box.centerY() - (wordPaint.ascent() + wordPaint.descent()) / 2, wordPaint)
        canvas.restoreToCount(layer)
    }

    override fun getIntrinsicWidth() = width

    override fun getIntrinsicHeight() = height

    override fun setAlpha(alpha: Int) {
        shapePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shapePaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
