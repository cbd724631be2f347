/*
 * A bottom popup menu with five buttons, each of which forwards its click to one
 * OnPhotoMenuListener callback. The constructor stores the context, sizes and inflates the popup,
 * then wires the buttons. A listener must be set with setOnPhotoMenuListener before any button is
 * tapped.
 */
package com.ralnelin.kredreader.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.PopupPhotoButtonMenuBinding
import com.ralnelin.kredreader.util.DisplayUtil

class PhotoPopupWindow(mContext: Context) : PopupWindow(), View.OnClickListener {
    var mContext: Context
    private lateinit var mBinding: PopupPhotoButtonMenuBinding
    private lateinit var mOnPhotoMenuListener: OnPhotoMenuListener

    /**
     * mContext must be set before initPopupWindow, which reads it for the height and the inflater.
     */
    init {
        this.mContext = mContext
        initPopupWindow()
        initView()
    }

    private fun initPopupWindow() {
        //设置弹出窗体的宽和高  
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is a fixed 100 dp turned into pixels, for example 300 px at a density of 3.
        height = DisplayUtil.dp2px(mContext, 100f)
        // The cast throws ClassCastException unless the popup is built with an Activity context.
        mBinding = PopupPhotoButtonMenuBinding.inflate((mContext as Activity).layoutInflater)
        contentView = mBinding.root
        setBackgroundDrawable(BitmapDrawable())
        animationStyle = R.style.SelectPopupWindow
        // Touches outside the popup do not dismiss it, and because it is not focusable the window
        // under it keeps receiving input.
        isOutsideTouchable = false
        isFocusable = false

    }

    private fun initView() {
        mBinding.run {
            popupPhotoBookMarklist.setOnClickListener(this@PhotoPopupWindow)
            popupPhotoDirection.setOnClickListener(this@PhotoPopupWindow)
            popupPhotoPre.setOnClickListener(this@PhotoPopupWindow)
            popupPhotoNext.setOnClickListener(this@PhotoPopupWindow)
            popupPhotoMore.setOnClickListener(this@PhotoPopupWindow)
        }
    }

    /**
     * Views are matched by identity against the bound buttons, and a view that is not one of the
     * five is ignored. If no listener has been set, the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBinding.popupPhotoBookMarklist -> {
                mOnPhotoMenuListener.onBookMarkListClick()
            }
            mBinding.popupPhotoDirection -> {
                mOnPhotoMenuListener.onDirectionClick()
            }
            mBinding.popupPhotoPre -> {
                mOnPhotoMenuListener.onPreClick()
            }
            mBinding.popupPhotoNext -> {
                mOnPhotoMenuListener.onNextClick()
            }
            mBinding.popupPhotoMore -> {
                mOnPhotoMenuListener.onMoreClick()
            }
        }
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
    }

    fun dismissPopup() {
        super.dismiss()
    }

    /**
     * dismiss and dismissPopup both end in PopupWindow.dismiss, so either call closes the popup.
     */
    override fun dismiss() {
        dismissPopup()
    }

    interface OnPhotoMenuListener {
        fun onBookMarkListClick()
        fun onDirectionClick()
        fun onPreClick()
        fun onNextClick()
        fun onMoreClick()
    }

    fun setOnPhotoMenuListener(onPhotoMenuListener: OnPhotoMenuListener) {
        mOnPhotoMenuListener = onPhotoMenuListener
    }
}
