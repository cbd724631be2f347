package com.ralnelin.kredreader.read.entity

/** A chapter of the TXT: its heading and its [start, end) range in the book's text. */
data class BookChapter(val index: Int, val title: String, val start: Int, val end: Int)

/** One laid-out line: its text, its offset in the chapter, its box and the x of each char (plus the end). */
class TextLine(
    val text: String,
    val start: Int,
    var top: Float,
    var base: Float,
    var bottom: Float,
    val xs: FloatArray,
    val isTitle: Boolean
)

/** One page of a chapter; [text] is the chapter text it shows. */
class TextPage(
    val index: Int,
    val start: Int,
    val end: Int,
    val text: String,
    val lines: List<TextLine>,
    val title: String,
    val chapterIndex: Int
) {
    var pageSize = 0
}

/** A chapter laid out into pages for the current text style and view size. */
class TextChapter(val chapter: BookChapter, val pages: List<TextPage>) {
    val pageSize: Int get() = pages.size

    fun getPageIndexByCharIndex(pos: Int): Int = pages.indexOfLast { it.start <= pos }.coerceAtLeast(0)
}
