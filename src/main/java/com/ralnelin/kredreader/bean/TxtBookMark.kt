/*
 * Mutable text bookmark data class; equals and hashCode cover all seven properties.
 */
package com.ralnelin.kredreader.bean

data class TxtBookMark(
  var text: String = "",
  var fileName: String = "",
  var name: String = "",
  var time: String = "",
  var bookMark: Int = 0,
  var chapterIndex: Int = 0,
  var chapterPos: Int = 0,
)
