package com.ralnelin.kredreader.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.databinding.ItemTextBinding
import com.ralnelin.kredreader.databinding.LayoutCheckGroupBinding
import com.ralnelin.kredreader.greendao.GroupEntity
import com.ralnelin.kredreader.manager.BookshelfManager

/**
 * Moves books into an existing group or into a new one
 */
class MoveToGroupPopupWindow(context: Context) : PopupWindow(), BaseAdapter.OnItemOnclickListener,
    InputDialog.OnInputListener {
    private val mBinding = LayoutCheckGroupBinding.inflate(LayoutInflater.from(context))
    private val mAdapter = GroupAdapter()
    private val mInputDialog = InputDialog(context, context.getString(R.string.please_input_group_name), "")
    private var mCheckList = ArrayList<BookshelfBean>()

    init {
        contentView = mBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = context.resources.displayMetrics.heightPixels / 2
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.BottomDialogAnimation
        isOutsideTouchable = true
        isFocusable = true
        mAdapter.mContext = context
        mAdapter.setonItemOnclickListener(this)
        mBinding.smartLayout.recycleView.layoutManager = LinearLayoutManager(context)
        mBinding.smartLayout.recycleView.adapter = mAdapter
        mBinding.smartLayout.setEnableLoadMore(false)
        mBinding.smartLayout.setOnRefreshListener {
            refresh()
            mBinding.smartLayout.finishRefresh()
        }
        mBinding.imageFork.setOnClickListener { dismiss() }
        mBinding.textAddNew.setOnClickListener {
            dismiss()
            mInputDialog.show()
        }
        mInputDialog.setOnInputListener(this)
    }

    // only books go into a group
    fun setCheckList(list: ArrayList<BookshelfBean>) {
        mCheckList = list.filterTo(ArrayList()) { it.type == 1 }
    }

    fun refresh() {
        mAdapter.setData(BookshelfManager.queryGroupAll())
    }

    override fun onItemOnclick(position: Int) {
        BookshelfManager.moveToGroup(mCheckList, mAdapter.data[position].uuid)
        dismiss()
    }

    override fun onSureClick(input: String) {
        BookshelfManager.addGroupAndMoveBook(mCheckList, input)
    }

    private class GroupAdapter : BaseAdapter<ItemTextBinding, GroupEntity>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CommonRvHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: CommonRvHolder<ItemTextBinding>, position: Int, binding: ItemTextBinding, bean: GroupEntity) {
            binding.textView.text = bean.title
        }
    }
}
