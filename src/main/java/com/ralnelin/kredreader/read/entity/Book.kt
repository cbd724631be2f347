package com.ralnelin.kredreader.read.entity

/** The book being read: its shelf title, the TXT file's path and its shelf uuid ("" when previewed). */
data class Book(
    var name: String = "",
    var bookUrl: String = "",
    var bookUUID: String = ""
)
