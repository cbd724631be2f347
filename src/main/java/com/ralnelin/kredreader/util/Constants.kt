/*
 * Holds app-wide constants: web links, the file-provider authority, other apps' package names,
 * storage paths, a default port and the state strings stored in a resource's condition field. The
 * const values are inlined, while the path values are computed when the object is first
 * initialized.
 */
package com.ralnelin.kredreader.util

import android.os.Environment
import com.ralnelin.kredreader.App

object Constants {
    // 公司网址
    const val COMPANY_URL = "https://company.example/"

    // 隐私政策
    const val PRIVACY_POLICY: String = "https://privacy.company.example/privacy/reader/reader_android_privacy.html"

    // 用户协议
    const val USER_PACT: String = "https://privacy.company.example/privacy/reader/reader_android_user_terms.html"

    //备案信息
    const val APP_RECORD_URL: String = "https://beian.miit.gov.cn/"

    //WX_AppID
    const val WX_APP_ID: String = ""

    //微信公众号id
    const val WX_CO_ID: String = ""

    //微信客服链接
    const val WX_CO_URL: String = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"

    // 七牛
    const val QINIU_URL: String = "http://qnfile.storage.example"

    const val FileProviderAuthorities: String = "com.ralnelin.kredreader.fileprovider"

    const val COMPRESS_NAME: String = "com.zxwknight.compressmaster"

    const val ZIP_MASTER: String = "com.kingjetnet.zipmaster"

    /**
     * Built from the external storage root; the download paths below append fixed folder names to
     * it.
     */
    val ROOT_FILE_DIR: String = Environment.getExternalStorageDirectory().absolutePath //根目录
    @JvmField
    val SYSTEM_DATA_PATH: String = ROOT_FILE_DIR + "/Android/data"
    /**
     * Initialization needs the App instance to exist and throws at !! if getExternalFilesDir
     * returns null.
     */
    @JvmField
    val MY_FOLDER: String = (App.getMyApplication()).applicationContext.getExternalFilesDir(null)!!.absolutePath
    val BAIDU_DOWNLOAD_PATH: String = ROOT_FILE_DIR + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + "BaiduNetdisk"
    val ALIYUN_DOWNLOAD_PATH: String = ROOT_FILE_DIR + "/" + "AliYunPan"
    val QQBROWSER_DOWNLOAD_PATH: String = ROOT_FILE_DIR + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + "QQBrowser"
    val WECHAT_DOWNLOAD_PATH: String = ROOT_FILE_DIR + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + "WeiXin"

    var WaterMarkAppPKG : String = "com.ralnelin.watermark"

    const val DEFAULT_PORT = 10003

    /**
     * Some stored values are spelled differently from their names, so comparisons must use these
     * constants and not the names as text.
     */
    const val DownloadStart = "DownloaStart"  //下载
    const val Downloading = "Downloading"  //下载
    const val DownloadError = "DownloaError" //下载出错
    const val DownloadStop= "DownloadStop" //下载暂停
    const val DownloadOut = "DownloaOut" //下载完成

}
