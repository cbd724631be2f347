/*
 * Shows the books held in the recycle bin as a list, with an edit mode for selecting entries to
 * recover or delete. The list comes from BookshelfManager and is handed to the adapter through
 * refresh. Selection lives in each entry's isCheck flag on the shared mList. The recover and
 * delete actions pass the whole list, flags included, back to BookshelfManager. Delete first asks
 * for confirmation in a TipDialog, and a REFRESH_RECYCLEBIN event reloads the list and leaves edit
 * mode.
 */
package com.ralnelin.kredreader.ui

import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.adapter.RecycleBinAdapter
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.bean.RecycleBinBean
import com.ralnelin.kredreader.databinding.ActivityRecycleBinBinding
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.util.RegisterEventBus
import com.ralnelin.kredreader.widget.TipDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 回收站
 */
@RegisterEventBus
class RecycleBinActivity : BaseActivity<ActivityRecycleBinBinding>(),BaseAdapter.OnItemOnclickListener, View.OnClickListener,
    TipDialog.OnTipListener {
    var mEdit = false//是否是编辑状态
    var mIsAllCheck = false//是否全选
    lateinit var mAdapter: RecycleBinAdapter
    /**
     * Assigned in initView before the first refresh, and replaced wholesale on pull-to-refresh and
     * on REFRESH_RECYCLEBIN.
     */
    lateinit var mList: MutableList<RecycleBinBean>
    override fun createVB(): ActivityRecycleBinBinding {
        return ActivityRecycleBinBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitleText(getString(R.string.recycle_bin))
        setLeftImage(R.mipmap.icon_back){this.finish()}
        setRightTextBtn(getString(R.string.check)){ setEditView() }

        mList = BookshelfManager.queryBookDbToRecycleBinList()
        mAdapter = RecycleBinAdapter()
        mAdapter.mContext = this
        viewBinding.recycleBin.recycleView.adapter = mAdapter
        viewBinding.recycleBin.recycleView.layoutManager =  LinearLayoutManager(this)
        refresh()
        viewBinding.recycleBin.apply {
            setEnableLoadMore(false)
            // Swaps in a freshly queried list but keeps mEdit and mIsAllCheck, so the select-all
            // state can disagree with the new entries.
            setOnRefreshListener {
                mList = BookshelfManager.queryBookDbToRecycleBinList()
                refresh()
                finishRefresh()
            }
        }
        mAdapter.setonItemOnclickListener(this)
        viewBinding.bottomMenu.apply {
            layoutRecover.setOnClickListener(this@RecycleBinActivity)
            layoutDelete.setOnClickListener(this@RecycleBinActivity)
        }
    }

    /**
     * Clears no flags itself; it relies on cancelEdit having reset them when edit mode last ended.
     */
    fun setEditView(){
        mEdit = true
        mAdapter.setEditing(true)
        mAdapter.notifyDataSetChanged()
        viewBinding.bottomMenu.rootLayout.visibility = View.VISIBLE
        setRightTextBtn(getString(R.string.all_check)){
            checkAll()
        }
        setLeftImage(R.mipmap.icon_cancel){
            cancelEdit()
        }
    }
    fun cancelEdit(){
        mEdit = false
        // Unchecks everything so the next edit session starts with nothing selected.
        for (i in 0 until list.size){
            list[i].isCheck = false
        }
        mIsAllCheck = false
        mAdapter.setEditing(false)
        refresh()
        setRightTextBtn(getString(R.string.check)){ setEditView() }
        setLeftImage(R.mipmap.icon_back){this.finish()}
        // Puts the title bar's right-hand buttons back to their non-editing state.
        baseBinding.textRight.visibility = View.VISIBLE
        baseBinding.textRightOther.visibility = View.GONE
        viewBinding.bottomMenu.rootLayout.visibility = View.GONE
    }

    /**
     * A getter rather than a stored copy, so every method sees whichever list mList currently
     * holds.
     */
    val list: MutableList<RecycleBinBean>
        get() = mList

    fun refresh(){
        mAdapter.setData(list)
    }
    //全选
    fun checkAll() {
        // Toggles between two states: with three entries and the flag false, all three become
        // checked and the flag turns true. The next press clears all three.
        if (mIsAllCheck) {
            for (i in 0 until list.size){
                list[i].isCheck = false
            }
            mIsAllCheck = false
        } else {
            for (i in 0 until list.size){
                list[i].isCheck = true
            }
            mIsAllCheck = true
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemOnclick(position: Int) {
        if(mEdit){
            // The loop sets the flag true for each checked entry until it meets an unchecked one.
            // For example, [checked, unchecked, checked] ends with false at index 1.
            list[position].isCheck = !list[position].isCheck
            for (i in 0 until list.size){
                if (!list[i].isCheck) {
                    mIsAllCheck = false
                    break
                } else {
                    mIsAllCheck = true
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }


    override fun onClick(v: View?) {
        // Both bottom-menu actions need at least one selected entry; otherwise a toast is shown
        // and nothing else happens.
        if (!isCheck()) {
             Toast.makeText(this,getString(R.string.no_check), Toast.LENGTH_SHORT).show()
            return
        }
        if(v == viewBinding.bottomMenu.layoutRecover){
            // Sends the whole list, not just the checked entries, and does no local refresh here.
            BookshelfManager.recoverBook(list)
        }else if(v == viewBinding.bottomMenu.layoutDelete){
            val dialog = TipDialog(this,getString(R.string.delete_title),"")
            dialog.show()
            // Confirming in the dialog calls onSureClick.
            dialog.setOnTipListener(this)
        }
    }

    /**
     * Returns true at the first checked entry, and false for an empty list.
     */
    fun isCheck(): Boolean{
        for(i in 0 until list.size){
            if (list[i].isCheck) {
                return true
            }
        }
        return false
    }


    /**
     * Delivered on the main thread, so the handler can update views directly. Messages other than
     * REFRESH_RECYCLEBIN are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when(event.msg){
            MessageEvent.REFRESH_RECYCLEBIN -> {
                mList = BookshelfManager.queryBookDbToRecycleBinList()
                // Runs after mList is replaced, so the flags are cleared on the new entries and
                // the adapter is rebound to them.
                cancelEdit()
            }
        }
    }

    /**
     * As with recover, the whole list is passed along with its isCheck flags.
     */
    override fun onSureClick() {
        BookshelfManager.deleteBookForRecycleBin(this,list)
    }
}
