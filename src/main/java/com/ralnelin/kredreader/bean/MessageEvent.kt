/*
 * Carries one immutable string, msg; the companion's named string values are vars, so any code may
 * reassign them.
 */
package com.ralnelin.kredreader.bean

class MessageEvent(msg: String) {
    val msg: String = msg
    companion object{
        var START_RESOURCE="start_resource"
        var REFRESH_RESOURCE="refresh_resource"
        var REFRESH_BOOKSHELF="refresh_bookshelf"
        var REFRESH_RECYCLEBIN="refresh_recyclebin"
        var DIALOG_CLOSE="dialog_close"
        var GET_CODE_SUCCESS="get_code_success"
    }
}
