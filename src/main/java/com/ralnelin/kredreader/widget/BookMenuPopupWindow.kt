/*
 * Shows a per-item context menu for a bookshelf entry and sends each menu choice to
 * BookshelfManager, a listener, a dialog or the QR screen. The constructor builds the popup, the
 * rename dialog and the confirm dialog once. setBookShelfBean must then run before show() or any
 * click, because every action reads mainBookshelfBean. Opening the menu dims the host Activity's
 * window, and the dismiss listener undims it. The two dialogs call back into this class through
 * onSureClick(input) for renaming and onSureClick() for confirmed removal.
 */
package com.ralnelin.kredreader.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import android.widget.PopupWindow
import android.view.View
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.databinding.LayoutBookMenuBinding
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.read.utils.gone
import com.ralnelin.kredreader.read.utils.visible
import com.ralnelin.kredreader.ui.QrcodeActivity
import com.ralnelin.kredreader.util.DialogUtil
import com.ralnelin.kredreader.util.DisplayUtil
import org.greenrobot.eventbus.EventBus

class BookMenuPopupWindow(context: Context) : PopupWindow(), View.OnClickListener,
    InputDialog.OnInputListener, TipDialog.OnTipListener {

    /**
     * Current target of every action; it is replaced on each setBookShelfBean call, and reading it
     * before the first call throws.
     */
    lateinit var mainBookshelfBean: BookshelfBean
    var mContext: Context = context
    private lateinit var mBinding: LayoutBookMenuBinding
    lateinit var mOnBookMenuListener: OnBookMenuListener
    /**
     * Built once and reused for every rename; its confirm result comes back through
     * onSureClick(input).
     */
    private lateinit var mInputDialog: InputDialog
    /**
     * Shown only when a type-0 entry is deleted; its confirm comes back through the no-argument
     * onSureClick().
     */
    lateinit var mTipDialog: TipDialog

    init {
        initPopupWindow()
    }

    fun initPopupWindow() {
        width = DisplayUtil.dp2px(mContext, 233f)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // The cast requires the context to be an Activity; backgroundAlpha relies on the same
        // cast.
        mBinding = LayoutBookMenuBinding.inflate((mContext as Activity).layoutInflater)
        contentView = mBinding.root
        setBackgroundDrawable(ColorDrawable(0x00000000))
        animationStyle = R.style.SelectPopupWindow
        isOutsideTouchable = true
        isFocusable = true
        // Touches outside the popup or Back also land here, so the window dim set in show() is
        // always undone at this point.
        setOnDismissListener {
            dismissPopup()
            backgroundAlpha(1.0f)
        }
        mInputDialog = InputDialog(mContext, mContext.getString(R.string.rename), "")
        mInputDialog.setOnInputListener(this)

        mTipDialog = TipDialog(
            mContext, mContext.getString(R.string.cancel_group_tip_title),
            mContext.getString(R.string.cancel_group_tip)
        )
        mTipDialog.setOnTipListener(this)

        mBinding.layoutRename.setOnClickListener(this)
        mBinding.layoutModifyCover.setOnClickListener(this)
        mBinding.layoutSticky.setOnClickListener(this)
        mBinding.layoutMoveGroup.setOnClickListener(this)
        mBinding.layoutMoveOutGroup.setOnClickListener(this)
        mBinding.layoutQrUpload.setOnClickListener(this)
        mBinding.layoutDelete.setOnClickListener(this)

    }

    /**
     * Updates the menu's labels and row visibility for the given entry, so it must run before
     * show() each time the target changes.
     */
    fun setBookShelfBean(bean: BookshelfBean) {
        mainBookshelfBean = bean
        if (mainBookshelfBean.top > 0) {
            mBinding.stickyText.text = mContext.getString(R.string.cancel_sticky)
        } else {
            mBinding.stickyText.text = mContext.getString(R.string.sticky)
        }

        // The "move out of group" row appears only when both uuids are non-empty, meaning the
        // entry is a book inside a group.
        if (mainBookshelfBean.groupUuid.isNotEmpty() && mainBookshelfBean.bookUuid.isNotEmpty()) {
            mBinding.layoutMoveOutGroup.visible()
            mBinding.moveOutDiv.visible()
        } else {
            mBinding.layoutMoveOutGroup.gone()
            mBinding.moveOutDiv.gone()
        }

        // Type 0 hides the move and QR rows and relabels delete as "cancel group". Type 1 shows
        // them again. Any other type keeps the visibility left over from the previous bean.
        when (bean.type) {
            0 -> {
                mBinding.layoutMoveGroup.gone()
                mBinding.moveGroupDiv.gone()
                mBinding.layoutQrUpload.gone()
                mBinding.qrUploadDiv.gone()
                mBinding.textDelete.text = mContext.getString(R.string.cancel_group)
            }
            1 -> {
                mBinding.layoutMoveGroup.visible()
                mBinding.moveGroupDiv.visible()
                mBinding.layoutQrUpload.visible()
                mBinding.qrUploadDiv.visible()
                mBinding.textDelete.text = mContext.getString(R.string.delete)

            }
        }

    }

    /**
     * Calls the PopupWindow's own dismiss directly, so the override below and the dismiss listener
     * can both use it without looping back into themselves.
     */
    fun dismissPopup() {
        super.dismiss()
    }

    override fun dismiss() {
        dismissPopup()
    }

    fun show(view: View?) {
        if (view == null) {
            return
        }
        // The popup has not been laid out yet, so it is measured unconstrained to get its size
        // before it is placed.
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val dm: DisplayMetrics = mContext.resources.displayMetrics
        val screenHeight = dm.heightPixels
        // For example, with screenHeight 2000 and a view top at 1200, 1200 > 1000, so the popup is
        // centred horizontally over the view and placed above it.
        if (location[1] > screenHeight / 2) {
            // view在屏幕下半部分时，popupWindow弹出在点击view上方
            showAtLocation(
                view,
                Gravity.NO_GRAVITY,
                location[0] + view.width / 2 - popupWidth / 2,
                location[1] - popupHeight
            )
        }
        // Free space below the view is screen height minus the view's bottom. With screenHeight
        // 2000, top 1800, height 100 and popupHeight 300, the space is 100, so the y offset is 100
        // − 300 = −200.
        if (screenHeight - (location[1] + (view.bottom - view.top)) < popupHeight) {
            // view下方空间不足时，向上偏移不足的高度
            showAsDropDown(
                view,
                0,
                screenHeight - (location[1] + (view.bottom - view.top)) - popupHeight
            )
        }
        // 默认弹出在点击view下方
        showAsDropDown(view, 0, 0)
        // Dims the whole Activity window while the menu is open.
        backgroundAlpha(0.7f);
    }

    fun backgroundAlpha(bgAlpha: Float) {
        val lp = (mContext as Activity).window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        (mContext as Activity).window.attributes = lp
    }

    /**
     * onMoveOutGroup has an empty default body, so implementers only have to provide onMoveGroup.
     */
    interface OnBookMenuListener {
        fun onMoveGroup(mainBookshelfBean: BookshelfBean)

        fun onMoveOutGroup(mainBookshelfBean: BookshelfBean) {

        }
    }

    /**
     * Each branch dismisses the popup after starting its action, so dialogs and the new screen
     * stay open after the menu closes.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.layoutRename) {
            mInputDialog.show()
            mInputDialog.refreshInput(mainBookshelfBean.title)
            dismissPopup()
        } else if (v == mBinding.layoutModifyCover) {
            DialogUtil.selectCoverDialog(mContext, mainBookshelfBean)
            dismissPopup()
        } else if (v == mBinding.layoutSticky) {
            if (mainBookshelfBean.top > 0) {
                BookshelfManager.setCancelSticky(mainBookshelfBean)
            } else {
                BookshelfManager.setSticky(mainBookshelfBean)
            }
            dismissPopup()
        } else if (v == mBinding.layoutMoveGroup) {
            // setOnBookMenuListener must have been called first, otherwise the lateinit listener
            // throws here.
            mOnBookMenuListener.onMoveGroup(mainBookshelfBean)
            dismissPopup()
        } else if (v == mBinding.layoutMoveOutGroup) {
            mOnBookMenuListener.onMoveOutGroup(mainBookshelfBean)
            dismissPopup()
        } else if (v == mBinding.layoutQrUpload) {
            // The entry is posted as a sticky one-element list, so QrcodeActivity can receive it
            // after it registers on start.
            EventBus.getDefault().postSticky(arrayListOf(mainBookshelfBean))
            mContext.startActivity(Intent(mContext, QrcodeActivity::class.java))
            dismissPopup()
        } else if (v == mBinding.layoutDelete) {
            // Type-0 entries need confirmation through mTipDialog, while others go straight to
            // cancelGroupOrDeleteToRecycleBin.
            if (mainBookshelfBean.type == 0) {
                mTipDialog.show()
            } else {
                BookshelfManager.cancelGroupOrDeleteToRecycleBin(mainBookshelfBean)
            }
            dismissPopup()
        }
    }

    override fun onSureClick(input: String) {
        BookshelfManager.modifyName(mainBookshelfBean, input)
    }

    fun setOnBookMenuListener(onBookMenuListener: OnBookMenuListener) {
        mOnBookMenuListener = onBookMenuListener
    }

    override fun onSureClick() {
        BookshelfManager.cancelGroupOrDeleteToRecycleBin(mainBookshelfBean)
    }
}
