/*
 * Mutable QR share record without behaviour; every field starts as zero, empty or false.
 */
package com.ralnelin.kredreader.bean

class QrCodeShareBean {
  var id: Long = 0
  var contentTitle = ""
  var key = ""
  var domainName = ""
  var createTime: Long = 0
  var validTime: Long = 0
  var contentSize: Long = 0
  var contentArr = ""
  var isCheck = false
}
