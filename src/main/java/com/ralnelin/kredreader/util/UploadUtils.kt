/*
 * Uploads a local file to Qiniu storage while showing a shared progress dialog, then turns the
 * uploaded object's address into a QR code bitmap for the caller. The companion keeps one dialog
 * and one UploadManager that all calls share. qiNiuUpLoad shows the dialog, builds the client
 * configuration and starts the upload. The progress callback moves the dialog's bar, and the
 * completion callback dismisses the dialog and deletes the local file. Only on success does it
 * encode the QR code and call the listener. The context passed in must be an Activity, because the
 * dialog helpers cast it.
 */
package com.ralnelin.kredreader.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.arialyy.aria.util.FileUtil
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.widget.ProgressDialog
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions

import java.io.File

class UploadUtils {

    interface onUploadListener {
        fun onUploadSuccess(bitmap: Bitmap)
    }

    companion object {
        /**
         * The one dialog all uploads share; showLoadingDialog creates it lazily, and
         * dismissLoadingDialog resets it to null so the next show builds a fresh one.
         */
        private var mProgressDialog: ProgressDialog? = null
        /**
         * Built on the first upload with that call's configuration and reused afterwards, so a
         * later change to upHost does not reach it.
         */
        private var uploadManager: UploadManager? = null

        /** Upload host ("host:port", plain http) used instead of Qiniu's own zone lookup when set. */
        @JvmStatic
        var upHost: String? = null

        fun getMProgressDialog(): ProgressDialog? {
            return mProgressDialog
        }

        fun setMProgressDialog(progressDialog: ProgressDialog?) {
            mProgressDialog = progressDialog
        }

        /**
         * The info text is applied only when the dialog is newly created; the bar is reset to 0 on
         * every visible show, and a non-Activity context fails the cast.
         */
        fun showLoadingDialog(context: Context, info: String) {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog(context)
                mProgressDialog!!.setInfo(info)
            }
            if (!(context as Activity).isFinishing) {
                mProgressDialog!!.show()
                mProgressDialog!!.setProgressBar(0)
            }
        }

        /**
         * Returns early, keeping the field, when there is no dialog or it is not showing;
         * otherwise dismiss errors are swallowed and the field is cleared even if the activity is
         * finishing.
         */
        protected fun dismissLoadingDialog(context: Context) {
            if (mProgressDialog == null || !mProgressDialog!!.isShowing()) {
                return
            }
            if (!(context as Activity).isFinishing) {
                try {
                    mProgressDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            mProgressDialog = null
        }

        fun qiNiuUpLoad(context: Context, path:String, uri:String, objectKey:String, token:String, listener: onUploadListener){
            val uploading=context.getString(R.string.uploading);
            showLoadingDialog(context,uploading)
            val config = Configuration.Builder()
                .connectTimeout(10)//单位为秒
                .responseTimeout(10)//单位为秒
                .apply { upHost?.let { zone(FixedZone(arrayOf(it))).useHttps(false) } }
                .build()

            if (uploadManager == null)
                uploadManager = UploadManager(config)
            // Progress arrives as a fraction, so 0.427 becomes bar value 42 after truncation; the
            // true argument turns on CRC checking of the upload.
            val options = UploadOptions(
                null, null, true,
                { key, percent -> mProgressDialog!!.setProgressBar((percent*100).toInt()) }, null
            )
            uploadManager!!.put(path, objectKey, token,
            { key, info, response -> if (info.isOK) {
                dismissLoadingDialog(context)
                var icon = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_menu_logo)
                // The QR content is uri and objectKey joined with no separator, so uri must end
                // with any needed separator; it is 150dp square, black on white, with the app logo
                // in the centre.
                val bitmap = QRCodeEncoder.syncEncodeQRCode(uri+objectKey, BGAQRCodeUtil.dp2px(
                    context,
                    150f), Color.BLACK, Color.WHITE, icon);
                listener.onUploadSuccess(bitmap)
                // Deletion runs after the listener returns, so the listener can still read the
                // file at path.
                FileUtil.deleteFile(File(path))
            }
            else
            {
                // On failure the listener is never called, so the caller receives no signal apart
                // from this log.
                dismissLoadingDialog(context)
                Log.d("qiniuUpLoad",info.toString())
                FileUtil.deleteFile(File(path))
            }
            }
                ,options
            )
        }

    }
}
