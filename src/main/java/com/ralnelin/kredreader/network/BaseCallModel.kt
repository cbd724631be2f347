package com.ralnelin.kredreader.network

/**
 * The vendor API's answer: {"code": ..., "msg": ..., "data": ...}.
 */
class BaseCallModel<T>(var code: Int, var msg: String, var data: T?)
