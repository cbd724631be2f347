package com.ralnelin.kredreader.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.databinding.ActivityScanQrcodeBinding
import com.ralnelin.kredreader.network.NetWorkUtil
import com.ralnelin.kredreader.util.FileUtils

/**
 * 扫码接收: scans a share QR code and downloads the shared file into My resources.
 */
class ScanQrcodeActivity : BaseActivity<ActivityScanQrcodeBinding>(), QRCodeView.Delegate {

    override fun createVB(): ActivityScanQrcodeBinding = ActivityScanQrcodeBinding.inflate(layoutInflater)

    override fun initView() {
        setTitleText(getString(R.string.scan_qrcode))
        setLeftImage(R.mipmap.icon_back) { finish() }
        viewBinding.zxingview.setDelegate(this)
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    override fun onStart() {
        super.onStart()
        startScan()
    }

    private fun startScan() {
        viewBinding.zxingview.startCamera()
        viewBinding.zxingview.startSpotAndShowRect()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startScan() else onScanQRCodeOpenCameraError()
    }

    override fun onStop() {
        viewBinding.zxingview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        viewBinding.zxingview.onDestroy()
        super.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String) {
        if (!result.startsWith("http")) {
            Toast.makeText(this, R.string.invalid_qrcode, Toast.LENGTH_SHORT).show()
            viewBinding.zxingview.startSpot()
            return
        }
        NetWorkUtil.getQiNiuDownloadKey(this, result, object : NetWorkUtil.RequestListener {
            override fun requestOnResult(result: String) {
                val name = Uri.parse(result).lastPathSegment ?: return
                startActivity(Intent(this@ScanQrcodeActivity, ResourcesActivity::class.java)
                    .putExtra("DownLoadUrl", result)
                    .putExtra("DownLoadName", name)
                    .putExtra("DownLoadAllSize", 0L)
                    .putExtra("DownLoadFilePath", FileUtils.getDownloadFilesDir(this@ScanQrcodeActivity, "") + "/" + name))
                finish()
            }
        })
    }

    override fun onScanQRCodeOpenCameraError() {
        Toast.makeText(this, R.string.no_camera_permission, Toast.LENGTH_SHORT).show()
    }
}
