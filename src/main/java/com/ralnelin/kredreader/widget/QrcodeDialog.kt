/*
 * A fixed-size dialog fragment that shows a QR code image with a title, plus a button that passes
 * the image to the gallery helper. The caller encodes a URL with setCodeUrl, and the bitmap and
 * title are then set on the views from the main thread. The binding is resolved from the
 * fragment's view, so setCodeUrl and initView need the view to exist first. onStart makes the
 * dialog impossible to cancel, so only the cancel icon closes it.
 */
package com.ralnelin.kredreader.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogQrcodeBinding
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.read.utils.ReflectionFragmentViewBindings
import com.ralnelin.kredreader.util.CommonUtils
import com.ralnelin.kredreader.util.DisplayUtil
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.MyLogUtils
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QrcodeDialog : BaseDialogFragment(R.layout.dialog_qrcode) {

    /**
     * The binding is built from requireView(), so reading it before the view is created, or after
     * it is destroyed, throws IllegalStateException.
     */
    private val binding: DialogQrcodeBinding by ReflectionFragmentViewBindings.viewBindingFragment(this) {
        DialogQrcodeBinding.bind(it.requireView())
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }

        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)

            // Assigning the copied attributes back is what applies them to the window.
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                // Plain assignment replaces every existing window flag, leaving FLAG_BLUR_BEHIND
                // as the only one set.
                flags = WindowManager.LayoutParams.FLAG_BLUR_BEHIND
                windowAnimations = R.style.dialogAnimBottom
                width = WindowManager.LayoutParams.WRAP_CONTENT
                val screenHeight = CommonUtils.getScreenHeight(requireActivity() )
                // The height is fixed at 380dp in pixels, while the width wraps the content.
                height = DisplayUtil.dp2px(context, 380f)
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {
        binding.imgCancel.setOnClickListener {
            // Dismissing with state loss allowed avoids an exception if this runs after the host's
            // state has been saved.
            dismissAllowingStateLoss()
        }
        binding.transferButton.setOnClickListener {
            try {
                // An IOException from saving the QR image is caught and only logged, so the user
                // gets no feedback when it fails.
                FileUtils.galleryAddPic(requireActivity(), binding.qrImageView)
            } catch (e: IOException) {
                Log.d("QrCodeTransferActivity", "setOnLongClickListener")
            }
        }
    }

    fun setCodeUrl(context: Context, url: String, title: String) {
        MyLogUtils.e(url)
        val logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_menu_logo)

        // Encoding runs synchronously on the calling thread, producing a 150dp square with black
        // modules on white and the app logo overlaid.
        val qrcode = QRCodeEncoder.syncEncodeQRCode(
            url,
            BGAQRCodeUtil.dp2px(context, 150f),
            Color.BLACK,
            Color.WHITE, logo
        )

        // The view updates are posted to the main dispatcher, so the bitmap and title appear only
        // after the current main-thread work has finished.
        CoroutineScope(Dispatchers.Main).launch {
            binding.qrImageView.setImageBitmap(qrcode)
            binding.textName.text = title
        }
    }
}
