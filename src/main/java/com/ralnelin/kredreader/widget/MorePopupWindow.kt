/*
 * A drop-down menu two thirds of the screen wide, offering a check action, adding a group and
 * three sort orders. Taps are forwarded to the OnMoreListener. Group names come back from an owned
 * InputDialog and are passed to BookshelfManager. Showing the menu dims the host Activity's window
 * to 0.8 alpha, and the dismiss listener restores full opacity. Sort icons follow the stored
 * sort_type and isDown preferences.
 */
package com.ralnelin.kredreader.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.LayoutMoreBinding
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.util.DisplayUtil
import com.ralnelin.kredreader.util.SPUtils

class MorePopupWindow(context: Context) :PopupWindow(), View.OnClickListener, InputDialog.OnInputListener {

    private lateinit var mBinding:LayoutMoreBinding
    private lateinit var mOnMoreListener: OnMoreListener
    private lateinit var mInputDialog: InputDialog
    var mContext: Context = context
    /**
     * 筛选回调
     */
    interface OnMoreListener {
        /**
         * 选择Check
         */
        fun onCheckClick()

        /**
         * 选择排序方式
         */
        fun onSortClick(type: Int)
    }
    init {
        initPopupWindow()
    }
    fun initPopupWindow() {
        // Two thirds of the screen width in pixels: 1080 px gives 720, and integer division drops
        // any remainder.
        width = DisplayUtil.getWidthInPx(mContext) * 2 / 3
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        mBinding = LayoutMoreBinding.inflate(((mContext as Activity).layoutInflater))
        setContentView(mBinding.root)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.SelectPopupWindow
        isOutsideTouchable = true
        // Being outside-touchable and focusable lets a tap outside or the back key close the
        // popup, which then fires the dismiss listener below.
        isFocusable = true
        setOnDismissListener {
            dismissPopup()
            // Each dismissal reaches this listener, undoing the 0.8 dimming applied in
            // showAsDropDown.
            backgroundAlpha(1f)
        }
        mBinding.layoutCheck.setOnClickListener(this)
        mBinding.layoutAddGroup.setOnClickListener(this)
        mBinding.linearCreateTime.setOnClickListener(this)
        mBinding.linearReadTime.setOnClickListener(this)
        mBinding.linearName.setOnClickListener(this)
        // Created once and reused for every add-group tap; this popup receives the confirmed text
        // through onSureClick.
        mInputDialog = InputDialog(mContext, mContext.getString(R.string.please_input_group_name), "")
        mInputDialog.setOnInputListener(this)
        // Reads the persisted sort type, which is 0 when nothing is stored, so the icons match the
        // saved order on creation.
        val sortType by SPUtils("sort_type", 0)
        setSortStatus(sortType)
    }
    //设置排序方式
    fun setSortStatus(status: Int) {
        // 0 marks creation time, 1 read time, and any other value the name row; only the chosen
        // row's icon is visible.
        if (status == 0) {
            mBinding.imgCreateTime.visibility = View.VISIBLE
            mBinding.imgReadTime.visibility = View.GONE
            mBinding.imgName.visibility = View.GONE
            setDownImg(mBinding.imgCreateTime)
        } else if (status == 1) {
            mBinding.imgCreateTime.visibility = View.GONE
            mBinding.imgReadTime.visibility = View.VISIBLE
            mBinding.imgName.visibility = View.GONE
            setDownImg(mBinding.imgReadTime)
        } else {
            mBinding.imgCreateTime.visibility = View.GONE
            mBinding.imgReadTime.visibility = View.GONE
            mBinding.imgName.visibility = View.VISIBLE
            setDownImg(mBinding.imgName)
        }
    }

    //根据排序方向设置升序或降序图标
    fun setDownImg(image: ImageView) {
        // The default false means the up icon shows until isDown is stored as true.
        val isDown by SPUtils("isDown", false)
        if (isDown) {
            image.setImageResource(R.mipmap.icon_sort_down)
        } else {
            image.setImageResource(R.mipmap.icon_sort_up)
        }
    }

    fun show(view: View) {
        showAsDropDown(view)
    }

    fun dismissPopup() {
        super.dismiss()
    }

    override fun dismiss() {
        dismissPopup()
    }

    override fun showAsDropDown(anchor: View?) {
        backgroundAlpha(0.8f)
        super.showAsDropDown(anchor)
    }

    fun backgroundAlpha(bgAlpha: Float) {
        // Changing the Activity window's alpha dims the whole screen behind the popup; mContext
        // must be an Activity.
        val lp = (mContext as Activity).window.attributes
        lp.alpha = bgAlpha
        (mContext as Activity).window.attributes = lp
    }

    override fun onClick(v: View?) {
        if (v === mBinding.layoutCheck) {
            mOnMoreListener.onCheckClick()
            dismissPopup()
        } else if (v === mBinding.layoutAddGroup) {
            // The popup closes before the dialog opens, so the two are never on screen together.
            dismissPopup()
            mInputDialog.show()
        } else if (v === mBinding.linearCreateTime) {
            // The listener is told first, then the icons are updated locally; mOnMoreListener must
            // already be set or this lateinit access throws.
            mOnMoreListener.onSortClick(0)
            setSortStatus(0)
            dismissPopup()
        } else if (v === mBinding.linearReadTime) {
            mOnMoreListener.onSortClick(1)
            setSortStatus(1)
            dismissPopup()
        } else if (v === mBinding.linearName) {
            mOnMoreListener.onSortClick(2)
            setSortStatus(2)
            dismissPopup()
        }
    }

    override fun onSureClick(input: String) {
        //添加分组
        BookshelfManager.addGroup(input)
    }

    /**
     * 设置回调事件监听
     */
    fun setOnMoreListener(onMoreListener: OnMoreListener) {
        mOnMoreListener = onMoreListener
    }
}
