/*
 * Carries the list of object keys to cancel; it has no default, so it must be supplied.
 */
package com.ralnelin.kredreader.bean.response

data class QnCancelRequest(
    // 取消对象key
    var obj_key_lst: ArrayList<String>
)
