package com.ralnelin.kredreader.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.LayoutBottomMenuBinding
import com.ralnelin.kredreader.util.CommonUtils

/**
 * Bottom menu of the bookshelf edit mode (move / share / QR share / delete; "move out" inside a group)
 */
class BookBottomMenuPopupWindow(context: Context, inGroup: Boolean = false) : PopupWindow(), View.OnClickListener {
    private val mBinding = LayoutBottomMenuBinding.inflate(LayoutInflater.from(context))
    private lateinit var mOnBottomMenuListener: OnBottomMenuListener

    interface OnBottomMenuListener {
        fun onMoveClick()
        fun onShareClick()
        fun onQrcodeShareClick()
        fun onDeleteClick()

        // group screen: the checked books leave their group
        fun onCancelGroupClick() {}
    }

    init {
        contentView = mBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.BottomDialogAnimation
        mBinding.layoutCancelGroup.visibility = if (inGroup) View.VISIBLE else View.GONE
        listOf(mBinding.layoutMove, mBinding.layoutShare, mBinding.layoutQrcodeShare, mBinding.layoutDelete, mBinding.layoutCancelGroup)
            .forEach { it.setOnClickListener(this) }
    }

    fun setOnBottomMenuListener(listener: OnBottomMenuListener) {
        mOnBottomMenuListener = listener
    }

    // the list keeps its last row above the menu
    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int, list: RecyclerView) {
        setButtonStatus(0, false)
        showAtLocation(parent, gravity, x, y)
        mBinding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        list.clipToPadding = false
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, mBinding.root.measuredHeight)
    }

    fun dismiss(list: RecyclerView) {
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, 0)
        dismiss()
    }

    /**
     * Nothing checked: all off. A checked group can only be deleted; share takes one book.
     */
    fun setButtonStatus(checkCount: Int, hasGroup: Boolean) {
        setEnabled(mBinding.layoutMove, mBinding.imageMove, checkCount > 0 && !hasGroup)
        setEnabled(mBinding.layoutShare, mBinding.imageShare, checkCount == 1 && !hasGroup)
        setEnabled(mBinding.layoutQrcodeShare, mBinding.imageQrcode, checkCount == 1 && !hasGroup)
        setEnabled(mBinding.layoutDelete, mBinding.imageDelete, checkCount > 0)
        mBinding.layoutCancelGroup.isEnabled = checkCount > 0
    }

    private fun setEnabled(layout: View, image: ImageView, enabled: Boolean) {
        layout.isEnabled = enabled
        if (enabled) CommonUtils.setImageViewIconRecover(image) else CommonUtils.setImageViewIconGray(image)
    }

    override fun onClick(v: View) {
        if (!v.isEnabled) return
        when (v) {
            mBinding.layoutMove -> mOnBottomMenuListener.onMoveClick()
            mBinding.layoutShare -> mOnBottomMenuListener.onShareClick()
            mBinding.layoutQrcodeShare -> mOnBottomMenuListener.onQrcodeShareClick()
            mBinding.layoutDelete -> mOnBottomMenuListener.onDeleteClick()
            mBinding.layoutCancelGroup -> mOnBottomMenuListener.onCancelGroupClick()
        }
    }
}
