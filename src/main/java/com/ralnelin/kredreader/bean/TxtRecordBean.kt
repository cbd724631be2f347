/*
 * Text reading record; fileName defaults to null, the rest to zero or empty.
 */
package com.ralnelin.kredreader.bean

data class TxtRecordBean(
  var fileName: String? = null,
  var chapterIndex: Int = 0,
  var chapterPos: Int = 0,
  var processString: String = ""
)
