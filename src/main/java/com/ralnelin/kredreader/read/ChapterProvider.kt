package com.ralnelin.kredreader.read

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue
import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.read.entity.BookChapter
import com.ralnelin.kredreader.read.entity.TextChapter
import com.ralnelin.kredreader.read.entity.TextLine
import com.ralnelin.kredreader.read.entity.TextPage

/** Lays a chapter out into pages for the current [ReadBookConfig] and the page's content size. */
object ChapterProvider {
    var viewWidth = 0
        private set
    var viewHeight = 0
        private set
    val contentPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var lineGap = 0f
    private var paragraphGap = 0f
    private val widths = HashMap<Char, Float>()
    private val titleWidths = HashMap<Char, Float>()

    init {
        upStyle()
    }

    fun upStyle() {
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, ReadBookConfig.textSize.toFloat(), App.instance.resources.displayMetrics
        )
        val typeface = ReadBookConfig.typeface()
        val color = ReadBookConfig.durConfig.curTextColor()
        contentPaint.textSize = size
        contentPaint.typeface = typeface
        contentPaint.color = color
        titlePaint.textSize = size * 1.2f
        titlePaint.typeface = Typeface.create(typeface, Typeface.BOLD)
        titlePaint.color = color
        lineGap = size * ReadBookConfig.lineSpacingExtra / 10f
        paragraphGap = size * ReadBookConfig.paragraphSpacing / 10f
        widths.clear()
        titleWidths.clear()
    }

    /** @return true when the size changed */
    fun upViewSize(width: Int, height: Int): Boolean {
        if (width == viewWidth && height == viewHeight) return false
        viewWidth = width
        viewHeight = height
        return true
    }

    fun layout(chapter: BookChapter, content: String): TextChapter {
        val pages = ArrayList<TextPage>()
        var lines = ArrayList<TextLine>()
        var y = 0f
        var titleDone = false
        fun closePage(end: Int) {
            if (lines.isEmpty()) return
            val start = lines[0].start
            pages.add(TextPage(pages.size, start, end, content.substring(start, end), lines, chapter.title, chapter.index))
            lines = ArrayList()
            y = 0f
        }
        var offset = 0
        for (paragraph in content.split('\n')) {
            val isTitle = !titleDone && paragraph.isNotBlank() && paragraph.trim() == chapter.title
            if (paragraph.isNotBlank()) titleDone = true
            if (paragraph.isNotBlank()) {
                val paint = if (isTitle) titlePaint else contentPaint
                val fm = paint.fontMetrics
                val lineHeight = fm.descent - fm.ascent
                val breaks = breakLines(paragraph, if (isTitle) titleWidths else widths, paint)
                breaks.forEachIndexed { i, (s, e) ->
                    if (y + lineHeight > viewHeight && lines.isNotEmpty()) closePage(offset + s)
                    val xs = charXs(paragraph, s, e, if (isTitle) titleWidths else widths, paint,
                        ReadBookConfig.textFullJustify && i < breaks.size - 1)
                    lines.add(TextLine(paragraph.substring(s, e), offset + s, y, y - fm.ascent, y + lineHeight, xs, isTitle))
                    y += lineHeight + lineGap
                }
                y += paragraphGap
            }
            offset += paragraph.length + 1
        }
        closePage(content.length)
        if (ReadBookConfig.textBottomJustify) pages.dropLast(1).forEach { justifyBottom(it.lines) }
        pages.forEach { it.pageSize = pages.size }
        if (pages.isEmpty()) {
            pages.add(TextPage(0, 0, content.length, content, emptyList(), chapter.title, chapter.index).apply { pageSize = 1 })
        }
        return TextChapter(chapter, pages)
    }

    private fun charWidth(c: Char, cache: HashMap<Char, Float>, paint: Paint): Float =
        cache.getOrPut(c) { paint.measureText(c.toString()) }

    /** Greedy line breaks within the view width; Latin words are not split when a space allows it. */
    private fun breakLines(text: String, cache: HashMap<Char, Float>, paint: Paint): List<Pair<Int, Int>> {
        val result = ArrayList<Pair<Int, Int>>()
        var i = 0
        while (i < text.length) {
            var w = 0f
            var j = i
            var lastSpace = -1
            while (j < text.length) {
                val cw = charWidth(text[j], cache, paint)
                if (w + cw > viewWidth && j > i) break
                if (text[j] == ' ') lastSpace = j
                w += cw
                j++
            }
            if (j < text.length && lastSpace > i && text[j] != ' ' && text[j - 1] != ' ' && text[j].code < 0x3000) {
                j = lastSpace + 1
            }
            result.add(i to j)
            i = j
        }
        return result
    }

    /** Left x of each char and the line's end; a justified line spreads its slack over the gaps. */
    private fun charXs(text: String, s: Int, e: Int, cache: HashMap<Char, Float>, paint: Paint, justify: Boolean): FloatArray {
        val xs = FloatArray(e - s + 1)
        for (k in s until e) xs[k - s + 1] = xs[k - s] + charWidth(text[k], cache, paint)
        val gaps = e - s - 1
        if (justify && gaps > 0) {
            val extra = (viewWidth - xs[e - s]) / gaps
            for (k in 1..(e - s)) xs[k] += extra * minOf(k, gaps)
        }
        return xs
    }

    private fun justifyBottom(lines: List<TextLine>) {
        if (lines.size < 2) return
        val extra = (viewHeight - lines.last().bottom) / (lines.size - 1)
        lines.forEachIndexed { i, line ->
            line.top += extra * i
            line.base += extra * i
            line.bottom += extra * i
        }
    }
}
