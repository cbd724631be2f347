package com.ralnelin.kredreader.read

import com.ralnelin.kredreader.read.entity.BookChapter
import java.io.File
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction

/** Reads a TXT file (UTF-8, GBK, or UTF-16 / UTF-8 with a BOM) and splits it into chapters by their headings. */
object TxtLoader {

    // A heading stands alone on its line: "第十二章 xxx", "Chapter 3 xxx", 序章, 楔子, 尾声, 番外
    private val chapterRegex = Regex(
        "^[ \\t\\u3000]*(第[0-9０-９零〇一二两三四五六七八九十百千万]+[章节回卷集部篇][^\\n]{0,30}" +
                "|(?:Chapter|CHAPTER)\\s*\\d+[^\\n]{0,30}|序章|楔子|尾声|番外[^\\n]{0,20})[ \\t\\u3000]*$",
        RegexOption.MULTILINE
    )

    fun readText(file: File): String = decode(file.readBytes())

    fun decode(bytes: ByteArray): String {
        fun bom(vararg b: Int) = bytes.size >= b.size && b.indices.all { bytes[it] == b[it].toByte() }
        val text = when {
            bom(0xEF, 0xBB, 0xBF) -> String(bytes, 3, bytes.size - 3, Charsets.UTF_8)
            bom(0xFF, 0xFE) -> String(bytes, 2, bytes.size - 2, Charsets.UTF_16LE)
            bom(0xFE, 0xFF) -> String(bytes, 2, bytes.size - 2, Charsets.UTF_16BE)
            isUtf8(bytes) -> String(bytes, Charsets.UTF_8)
            else -> String(bytes, Charset.forName("GBK"))
        }
        return text.replace("\r\n", "\n").replace('\r', '\n')
    }

    private fun isUtf8(bytes: ByteArray): Boolean = try {
        Charsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT)
            .onUnmappableCharacter(CodingErrorAction.REPORT)
            .decode(ByteBuffer.wrap(bytes))
        true
    } catch (e: CharacterCodingException) {
        false
    }

    /** Chapters by heading; text before the first heading (if any) and a text without headings are titled [bookName]. */
    fun splitChapters(text: String, bookName: String): List<BookChapter> {
        val heads = chapterRegex.findAll(text).toList()
        if (heads.isEmpty()) return listOf(BookChapter(0, bookName, 0, text.length))
        val list = ArrayList<BookChapter>()
        if (text.substring(0, heads[0].range.first).isNotBlank()) {
            list.add(BookChapter(0, bookName, 0, heads[0].range.first))
        }
        heads.forEachIndexed { i, head ->
            val end = heads.getOrNull(i + 1)?.range?.first ?: text.length
            list.add(BookChapter(list.size, head.value.trim(), head.range.first, end))
        }
        return list
    }
}
