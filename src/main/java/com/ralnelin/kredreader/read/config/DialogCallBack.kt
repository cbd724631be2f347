package com.ralnelin.kredreader.read.config

/** What the TXT reader's dialogs ask of ReadBookActivity. */
interface DialogCallBack {
    fun skipToChapter(index: Int, chapterPos: Int)
    fun hideMenu()
    fun updateReadAloudViewStatus()
}
