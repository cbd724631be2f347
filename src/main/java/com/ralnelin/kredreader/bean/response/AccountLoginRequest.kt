package com.ralnelin.kredreader.bean.response

/**
 * All fields have defaults, so a no-argument constructor exists; only system is nullable.
 */
data class AccountLoginRequest(
    var account_number: String = "",//账号,手机号或邮箱号等
    var app_id: String = "",
    var code: String = "",//短信验证码
    var number_type: Int = 0,//账号类型
    var device_id: String = "",//设备序列号
    var platform: Int = 1,//登录平台
    var model: String = "",//设备型号
    var device_name: String = "",//设备名称
    var system: String? = ""//设备的系统版本号
)
