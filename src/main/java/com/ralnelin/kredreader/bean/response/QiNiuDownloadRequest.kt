/*
 * Carries a download URL with the requesting device's details; every field has a default, so
 * callers may set only some.
 */
package com.ralnelin.kredreader.bean.response

data class QiNiuDownloadRequest(
    var download_url: String = "",
    var device_id: String = "",//设备序列号
    var platform: Int = 0,//登录平台
    var model: String = "",//设备型号
    var device_name: String = "",//设备名称
    var system: String = ""//设备的系统版本号
)
