package com.ralnelin.kredreader.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.LayoutAddBinding
import com.ralnelin.kredreader.ui.ImportWayActivity
import com.ralnelin.kredreader.ui.ScanQrcodeActivity

/**
 * "+" menu of the bookshelf: import books or scan a share QR code
 */
class AddPopupWindow(private val mContext: Context) : PopupWindow(), View.OnClickListener {
    private val mBinding = LayoutAddBinding.inflate(LayoutInflater.from(mContext))

    init {
        contentView = mBinding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.SelectPopupWindow
        isOutsideTouchable = true
        isFocusable = true
        mBinding.layoutAddBook.setOnClickListener(this)
        mBinding.layoutScan.setOnClickListener(this)
    }

    fun show(anchor: View) {
        showAsDropDown(anchor)
    }

    fun dismissPopup() {
        dismiss()
    }

    override fun onClick(v: View?) {
        val target = if (v === mBinding.layoutAddBook) ImportWayActivity::class.java else ScanQrcodeActivity::class.java
        mContext.startActivity(Intent(mContext, target))
        dismissPopup()
    }
}
