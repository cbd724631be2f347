/*
 * Mutable record whose fields all default to zero, false or an empty string, so a new instance
 * holds no nulls.
 */
package com.ralnelin.kredreader.bean

class BookshelfBean {
    var creation: Long = 0
    var lastDate: Long = 0
    var top: Int = 0
    var type: Int = 0
    var title: String = ""
    var cover: String = ""
    var fileName: String = ""
    var bookUuid: String = ""
    var groupUuid: String = ""
    var mineType: String = ""
    var progress: String = ""
    var isCheck: Boolean = false
}
