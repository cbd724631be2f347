package com.ralnelin.kredreader

import com.ralnelin.kredreader.read.ChapterProvider
import com.ralnelin.kredreader.read.ReadBook
import com.ralnelin.kredreader.read.ReadBookConfig
import com.ralnelin.kredreader.read.TxtLoader
import com.ralnelin.kredreader.read.entity.Book
import com.ralnelin.kredreader.read.entity.BookChapter
import java.io.File
import java.nio.charset.Charset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The TXT loader's charset and chapter rules, and the pager's rules. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TxtReaderRulesTest {
    private val text = "前言在此\n第一章 开端\n正文一\n第十二章 风暴\n正文二"

    @Test
    fun decodesUtf8GbkAndUtf16ByBom() {
        assertEquals(text, TxtLoader.decode(text.toByteArray(Charsets.UTF_8)))
        assertEquals(text, TxtLoader.decode(text.toByteArray(Charset.forName("GBK"))))
        assertEquals(text, TxtLoader.decode(byteArrayOf(0xFF.toByte(), 0xFE.toByte()) + text.toByteArray(Charsets.UTF_16LE)))
        assertEquals(text, TxtLoader.decode(byteArrayOf(0xFE.toByte(), 0xFF.toByte()) + text.toByteArray(Charsets.UTF_16BE)))
        assertEquals(text, TxtLoader.decode(byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte()) + text.toByteArray()))
        assertEquals("a\nb\nc", TxtLoader.decode("a\r\nb\rc".toByteArray()))
    }

    @Test
    fun splitsByHeadingsWithPrefaceOrAsOneChapter() {
        val chapters = TxtLoader.splitChapters(text, "书")
        assertEquals(listOf("书", "第一章 开端", "第十二章 风暴"), chapters.map { it.title })
        assertEquals(listOf("前言在此\n", "第一章 开端\n正文一\n", "第十二章 风暴\n正文二"), chapters.map { text.substring(it.start, it.end) })
        assertEquals(listOf("Chapter 1 Start", "Chapter 2 End"),
            TxtLoader.splitChapters("Chapter 1 Start\nx\n  Chapter 2 End\ny", "b").map { it.title })
        // a heading is a line of its own: a sentence that starts like one is body text
        val plain = "他翻到第三章的时候，天已经黑了，窗外的雨还没有停下来，屋里一片安静。\n全文没有标题"
        assertEquals(listOf(BookChapter(0, "无题", 0, plain.length)), TxtLoader.splitChapters(plain, "无题"))
    }

    private fun layout(content: String) = ChapterProvider.layout(BookChapter(0, "第一章 开端", 0, content.length), content)

    @Test
    fun pagesCoverTheChapterAndFollowTheTextSize() {
        ChapterProvider.upViewSize(300, 400)
        ReadBookConfig.textSize = 18
        ChapterProvider.upStyle()
        val content = "第一章 开端\n" + (1..30).joinToString("\n") { "　　第${it}段" + "正文内容很长很长。".repeat(5) }
        val chapter = layout(content)
        assertTrue(chapter.pageSize > 1)
        assertTrue(chapter.pages.first().lines.first().isTitle)
        chapter.pages.zipWithNext { a, b -> assertEquals(a.end, b.start) }
        assertEquals(content.length, chapter.pages.last().end)
        chapter.pages.flatMap { it.lines }.forEach { line ->
            assertTrue(line.xs.last() <= 300.5f)
            assertTrue(line.bottom <= 400.5f)
        }
        // a justified line that wraps reaches the right edge; the bottom-justified page fills the height
        assertEquals(300f, chapter.pages[0].lines[1].xs.last(), 0.5f)
        assertEquals(400f, chapter.pages[0].lines.last().bottom, 0.5f)
        assertEquals(2, chapter.getPageIndexByCharIndex(chapter.pages[2].start + 3))

        ReadBookConfig.textSize = 26
        ChapterProvider.upStyle()
        assertTrue(layout(content).pageSize > chapter.pageSize)
    }

    @Test
    fun moveRulesAtChapterEdgesAndBookEnds() {
        ReadBook.callBack = null
        val file = File.createTempFile("book", ".txt").apply { writeText(TxtReaderSupport.chapters(3, 12)) }
        ChapterProvider.upViewSize(300, 400)
        ChapterProvider.upStyle()
        assertTrue(ReadBook.initBook(Book("b", file.path, ""), 1))
        assertFalse(ReadBook.initBook(Book("b", "/no/such/file.txt", ""), 1))
        ReadBook.initBook(Book("b", file.path, ""), 1)
        ReadBook.loadContent()
        assertFalse(ReadBook.moveToPrevPage())
        assertTrue(ReadBook.moveToNextChapter(true))
        assertTrue(ReadBook.moveToPrevPage()) // back over the edge: the previous chapter's last page
        assertEquals(0 to ReadBook.curTextChapter!!.pageSize - 1, ReadBook.durChapterIndex to ReadBook.durPageIndex)
        ReadBook.openChapter(2)
        ReadBook.skipToPage(99)
        assertEquals(ReadBook.curTextChapter!!.pageSize - 1, ReadBook.durPageIndex)
        assertFalse(ReadBook.moveToNextPage())
        assertEquals("100.0%", ReadBook.progressText())
    }
}
