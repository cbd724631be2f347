/*
 * Mutable recycle-bin entry; fields start empty, zero or false, but progress starts null.
 */
package com.ralnelin.kredreader.bean

class RecycleBinBean {
  var uuid = ""
  var title = ""
  var md5 = ""
  var cover = ""
  var creation: Long = 0
  var filePath = ""
  var mineType = ""
  var fileSize: Long = 0
  var isCheck = false
  var groupUuid = ""
  var progress: String? = null
}
