/*
 * Shows the import-method screen, where each row leads to a different way of bringing files in.
 * The photo-album row goes through ImportManager, the web and Wi-Fi rows open their own
 * activities, and five rows open FileActivity on a fixed folder. Those folder rows go through
 * startFileList, which asks for storage permission first and opens the browser only once it is
 * granted.
 */
package com.ralnelin.kredreader.ui

import android.content.Intent
import android.view.View
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.databinding.ActivityImportWayBinding
import com.ralnelin.kredreader.manager.ImportManager
import com.ralnelin.kredreader.read.permission.Permissions
import com.ralnelin.kredreader.read.permission.PermissionsCompat

/**
 * 导入方式
 */
class ImportWayActivity : BaseActivity<ActivityImportWayBinding>(), View.OnClickListener {
    override fun createVB(): ActivityImportWayBinding =
        ActivityImportWayBinding.inflate(layoutInflater)

    override fun initView() {
        setTitleText(getString(R.string.import_file))
        setLeftImage(R.mipmap.icon_back) { finish() }
        viewBinding.apply {
            linearPhotoAlbum.setOnClickListener(this@ImportWayActivity)//相册
            linearWebPage.setOnClickListener(this@ImportWayActivity)//web下载
            linearFile.setOnClickListener(this@ImportWayActivity)//文件
            linearWifi.setOnClickListener(this@ImportWayActivity)//wifi
            linearBaidu.setOnClickListener(this@ImportWayActivity)//baidu
            linearALiYunPan.setOnClickListener(this@ImportWayActivity)//aliyun
            linearQQBrowser.setOnClickListener(this@ImportWayActivity)//qq浏览器
            linearWeChatDownload.setOnClickListener(this@ImportWayActivity)//微信
        }
    }

    /**
     * Views are matched by identity against the bound rows, and a view that matches none of them
     * does nothing.
     */
    override fun onClick(view: View?) {
        when {
            view === viewBinding.linearPhotoAlbum -> {//相册
                ImportManager.checkPictureInPhotoAlbum(this)
            }
            view === viewBinding.linearWebPage -> {//web下载
                startActivity(Intent(this, BrowserDownloadActivity::class.java))
            }
            view === viewBinding.linearFile -> {//文件列表
                // Each type string must equal a case in FileActivity.getFolderList, because that
                // is the only place the root folder gets chosen.
                startFileList("BaseFolder")
            }
            view === viewBinding.linearBaidu -> {
                startFileList("BaiDuFolder")
            }
            view === viewBinding.linearALiYunPan -> {
                startFileList("ALiYunFolder")
            }
            view === viewBinding.linearQQBrowser -> {
                startFileList("QQBrowserFolder")
            }
            view === viewBinding.linearWeChatDownload -> {
                startFileList("WeChatDownload")
            }
            view === viewBinding.linearWifi -> {//wifi传书
                startActivity(Intent(this, WiFiTransportActivity::class.java))
            }
        }
    }

    /**
     * Requests the storage permission group and shows the rationale string if needed. FileActivity
     * starts only in onGranted, so a denial leaves the user on this screen.
     */
    fun startFileList(type: String) {
        PermissionsCompat.Builder()
            .addPermissions(*Permissions.Group.STORAGE)
            .rationale(R.string.tip_perm_request_storage)
            .onGranted {
                Intent(this, FileActivity::class.java).apply {
                    // "folder" is the extra key that FileActivity reads in initView.
                    putExtra("folder", type)
                }.let {
                    startActivity(it)
                }
            }
            .request()
    }
}
