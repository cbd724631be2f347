package com.ralnelin.kredreader.ui

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.adapter.BookshelfAdapter
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.databinding.ActivityGroupBinding
import com.ralnelin.kredreader.databinding.LayoutGroupMoreBinding
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.RegisterEventBus
import com.ralnelin.kredreader.widget.BookBottomMenuPopupWindow
import com.ralnelin.kredreader.widget.BookMenuPopupWindow
import com.ralnelin.kredreader.widget.InputDialog
import com.ralnelin.kredreader.widget.MoveToGroupPopupWindow
import com.ralnelin.kredreader.widget.TipDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The books of one group (extras "groupName", "groupUuid")
 */
@RegisterEventBus
class GroupActivity : BaseActivity<ActivityGroupBinding>(), BaseAdapter.OnItemOnclickListener,
    BaseAdapter.OnLongClickListener, BookMenuPopupWindow.OnBookMenuListener,
    BookBottomMenuPopupWindow.OnBottomMenuListener, InputDialog.OnInputListener, TipDialog.OnTipListener {

    private val mAdapter = BookshelfAdapter()
    private var mList = ArrayList<BookshelfBean>()
    private var mEdit = false
    private val mGroup = BookshelfBean()
    private lateinit var mBookMenuPopupWindow: BookMenuPopupWindow
    private lateinit var mMoveToGroupPopupWindow: MoveToGroupPopupWindow
    private lateinit var mBottomMenuPopupWindow: BookBottomMenuPopupWindow
    private lateinit var mMorePopupWindow: PopupWindow

    override fun createVB(): ActivityGroupBinding = ActivityGroupBinding.inflate(layoutInflater)

    override fun initView() {
        mGroup.type = 0
        mGroup.title = intent.getStringExtra("groupName") ?: ""
        mGroup.groupUuid = intent.getStringExtra("groupUuid") ?: ""
        mAdapter.mContext = this
        mAdapter.setonItemOnclickListener(this)
        mAdapter.setonItemLongOnclickListener(this)
        viewBinding.recycleGroup.apply {
            recycleView.layoutManager = GridLayoutManager(this@GroupActivity, 3)
            recycleView.adapter = mAdapter
            setEnableLoadMore(false)
            setOnRefreshListener {
                refresh()
                finishRefresh()
            }
        }
        mBookMenuPopupWindow = BookMenuPopupWindow(this)
        mBookMenuPopupWindow.setOnBookMenuListener(this)
        mMoveToGroupPopupWindow = MoveToGroupPopupWindow(this)
        mBottomMenuPopupWindow = BookBottomMenuPopupWindow(this, true)
        mBottomMenuPopupWindow.setOnBottomMenuListener(this)

        val more = LayoutGroupMoreBinding.inflate(layoutInflater)
        mMorePopupWindow = PopupWindow(more.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        more.layoutCheck.setOnClickListener {
            mMorePopupWindow.dismiss()
            setEditMode(true)
        }
        more.layoutRename.setOnClickListener {
            mMorePopupWindow.dismiss()
            val dialog = InputDialog(this, getString(R.string.rename), "")
            dialog.setOnInputListener(this)
            dialog.show()
            dialog.refreshInput(mGroup.title)
        }
        more.layoutCancelGroup.setOnClickListener {
            mMorePopupWindow.dismiss()
            val dialog = TipDialog(this, getString(R.string.cancel_group_tip_title), getString(R.string.cancel_group_tip))
            dialog.setOnTipListener(this)
            dialog.show()
        }
        setEditMode(false)
        refresh()
    }

    private fun refresh() {
        mList = BookshelfManager.queryGroupBookshelf(mGroup.groupUuid)
        BookshelfManager.sortFiles(mList)
        mAdapter.setData(mList)
    }

    private fun checkedBooks() = mList.filterTo(ArrayList()) { it.isCheck }

    private fun setEditMode(edit: Boolean) {
        mEdit = edit
        mList.forEach { it.isCheck = false }
        mAdapter.setEditing(edit)
        if (edit) {
            baseBinding.imageOther.visibility = View.GONE
            setLeftImage(R.mipmap.icon_cancel) { setEditMode(false) }
            setRightTextBtn(getString(R.string.all_check)) {
                val checkAll = mList.any { !it.isCheck }
                mList.forEach { it.isCheck = checkAll }
                onCheckChanged()
            }
            mBottomMenuPopupWindow.showAtLocation(viewBinding.root, Gravity.BOTTOM, 0, 0, viewBinding.recycleGroup.recycleView)
            onCheckChanged()
        } else {
            if (mBottomMenuPopupWindow.isShowing) mBottomMenuPopupWindow.dismiss(viewBinding.recycleGroup.recycleView)
            baseBinding.textRight.visibility = View.GONE
            setTitleText(mGroup.title)
            setLeftImage(R.mipmap.icon_back) { finish() }
            setOtherImage(R.mipmap.icon_group_more) { mMorePopupWindow.showAsDropDown(it) }
            mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
        }
    }

    private fun onCheckChanged() {
        val count = checkedBooks().size
        setTitleText(String.format(getString(R.string.check_num), count))
        mBottomMenuPopupWindow.setButtonStatus(count, false)
        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
    }

    override fun onItemOnclick(position: Int) {
        if (mEdit) {
            mList[position].isCheck = !mList[position].isCheck
            onCheckChanged()
        } else {
            BookshelfManager.onItemClick(this, mList[position])
        }
    }

    override fun onItemLongOnclick(position: Int, root: View) {
        if (!mEdit) {
            mBookMenuPopupWindow.setBookShelfBean(mList[position])
            mBookMenuPopupWindow.show(root)
        }
    }

    private fun showMovePopupWindow(list: ArrayList<BookshelfBean>) {
        mMoveToGroupPopupWindow.setCheckList(list)
        mMoveToGroupPopupWindow.refresh()
        mMoveToGroupPopupWindow.showAtLocation(viewBinding.root, Gravity.BOTTOM, 0, 0)
    }

    override fun onMoveGroup(mainBookshelfBean: BookshelfBean) = showMovePopupWindow(arrayListOf(mainBookshelfBean))

    // an empty group uuid puts the book back on the main shelf
    override fun onMoveOutGroup(mainBookshelfBean: BookshelfBean) = BookshelfManager.moveToGroup(arrayListOf(mainBookshelfBean), "")

    override fun onMoveClick() = showMovePopupWindow(checkedBooks())

    override fun onShareClick() {
        FileUtils.shareFile(this, checkedBooks()[0])
        setEditMode(false)
    }

    override fun onQrcodeShareClick() {
        EventBus.getDefault().postSticky(checkedBooks())
        startActivity(Intent(this, QrcodeActivity::class.java))
        setEditMode(false)
    }

    override fun onDeleteClick() = BookshelfManager.deleteCheckBookAndGroup(mList)

    override fun onCancelGroupClick() = BookshelfManager.moveToGroup(checkedBooks(), "")

    // rename the group
    override fun onSureClick(input: String) {
        BookshelfManager.modifyName(mGroup, input)
        mGroup.title = input
        setTitleText(input)
    }

    // cancel the group: its books return to the shelf
    override fun onSureClick() {
        BookshelfManager.cancelGroupOrDeleteToRecycleBin(mGroup)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.msg == MessageEvent.REFRESH_BOOKSHELF) {
            refresh()
            if (mEdit) setEditMode(false)
        }
    }
}
