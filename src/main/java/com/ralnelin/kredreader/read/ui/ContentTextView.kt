package com.ralnelin.kredreader.read.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.read.ChapterProvider
import com.ralnelin.kredreader.read.entity.TextLine
import com.ralnelin.kredreader.read.entity.TextPage
import java.text.BreakIterator

/** Draws one laid-out page and keeps its text selection (chapter offsets, end exclusive). */
class ContentTextView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var textPage: TextPage? = null
        set(value) {
            field = value
            select(-1, -1)
        }
    var selStart = -1
        private set
    var selEnd = -1
        private set
    var onSizeChange: ((Int, Int) -> Unit)? = null
    private val selectPaint = Paint().apply { color = context.getColor(R.color.cursor_handle_color); alpha = 80 }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChange?.invoke(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        val page = textPage ?: return
        for (line in page.lines) {
            val paint = if (line.isTitle) ChapterProvider.titlePaint else ChapterProvider.contentPaint
            for (i in line.text.indices) {
                if (line.start + i in selStart until selEnd) {
                    canvas.drawRect(line.xs[i], line.top, line.xs[i + 1], line.bottom, selectPaint)
                }
                canvas.drawText(line.text, i, i + 1, line.xs[i], line.base, paint)
            }
        }
    }

    private fun lineAt(y: Float): TextLine? = textPage?.lines?.lastOrNull { it.top <= y } ?: textPage?.lines?.firstOrNull()

    private fun lineOf(pos: Int): TextLine? = textPage?.lines?.lastOrNull { it.start <= pos }

    /** Chapter offset of the char under (x, y), -1 on an empty page. */
    fun offsetAt(x: Float, y: Float): Int {
        val line = lineAt(y) ?: return -1
        if (line.text.isEmpty()) return line.start
        return line.start + (line.text.indices.lastOrNull { line.xs[it] <= x } ?: 0)
    }

    /** Selects the word under (x, y). */
    fun selectWordAt(x: Float, y: Float): Boolean {
        val pos = offsetAt(x, y)
        val line = lineOf(pos) ?: return false
        if (line.text.isEmpty()) return false
        val words = BreakIterator.getWordInstance()
        words.setText(line.text)
        val i = (pos - line.start).coerceIn(0, line.text.length - 1)
        val end = words.following(i)
        val start = words.previous()
        select(line.start + start, line.start + end)
        return true
    }

    fun select(start: Int, end: Int) {
        selStart = minOf(start, end)
        selEnd = maxOf(start, end)
        invalidate()
    }

    val selectedText: String
        get() {
            val page = textPage ?: return ""
            if (selStart < 0) return ""
            return page.text.substring(
                (selStart - page.start).coerceIn(0, page.text.length), (selEnd - page.start).coerceIn(0, page.text.length)
            )
        }

    /** Bottom point before chapter offset [pos]; [end] = the point after the char before it (a selection's end). */
    fun pointOf(pos: Int, end: Boolean = false): PointF {
        val line = lineOf(if (end) pos - 1 else pos) ?: return PointF()
        return PointF(line.xs[(pos - line.start).coerceIn(0, line.text.length)], line.bottom)
    }
}
