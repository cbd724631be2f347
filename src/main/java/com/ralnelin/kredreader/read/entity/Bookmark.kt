package com.ralnelin.kredreader.read.entity

/** A TXT bookmark as the bookmark tab lists it (read from a TxtBookMark row). */
data class Bookmark(
    val content: String,
    val time: Long,
    val bookName: String,
    var chapterName: String,
    val chapterIndex: Int,
    val chapterPos: Int
)
