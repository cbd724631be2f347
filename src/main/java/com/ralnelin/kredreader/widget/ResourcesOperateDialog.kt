/*
 * Shows a transparent-background dialog with add, rename, delete and cancel actions for one
 * ResourcesEntity, and forwards the chosen action to a registered CallBack. Callers register the
 * listener with setOnResourcesListener and then call showDialog. showDialog stores the entity,
 * shows the dialog and picks the add label from the bookshelf state of the entity's bookId. The
 * view binding is created only in onCreate, so nothing may read it before the dialog is first
 * shown.
 */
package com.ralnelin.kredreader.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogLayoutResourcesOperateBinding
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.manager.BookshelfManager

class ResourcesOperateDialog(context: Context) : Dialog(context),View.OnClickListener{
    private lateinit var mBinding: DialogLayoutResourcesOperateBinding
    lateinit var mResources:ResourcesEntity
    var mContext = context
    var mCallBack:CallBack ?= null
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    fun initView(){
        // The context must be an Activity because its layout inflater is used; any other Context
        // throws ClassCastException here.
        val inflater = (mContext as Activity).layoutInflater
        mBinding = DialogLayoutResourcesOperateBinding.inflate(inflater)
        setContentView(mBinding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        mBinding.textAdd.setOnClickListener(this)
        mBinding.textRename.setOnClickListener(this)
        mBinding.textDelete.setOnClickListener(this)
        mBinding.textCancel.setOnClickListener(this)
    }

    /**
     * Each action button passes the entity stored by showDialog to the callback and then
     * dismisses; with no callback registered, the dialog just closes.
     */
    override fun onClick(v: View?) {
        if(v == mBinding.textAdd){
            mCallBack?.onAdd(mResources)
            dismiss()
        }else if(v == mBinding.textRename){
            mCallBack?.onRename(mResources)
            dismiss()
        }else if(v == mBinding.textDelete){
            mCallBack?.onDelete(mResources)
            dismiss()
        }else if(v == mBinding.textCancel){
            dismiss()
        }
    }

    /**
     * 显示对话
     */
    fun showDialog(resources:ResourcesEntity){
        mResources = resources
        // show() must come first because on the first call it runs onCreate, which creates
        // mBinding; reading the binding before that would fail on an uninitialized lateinit.
        show()
        if (mResources.bookId.isNotEmpty()) {
            val bookshelfEntry =
                BookshelfManager.queryBookByUuid(mResources.bookId)
            // A missing bookshelf entry, or one whose status is 1, gets the add label; any other
            // existing entry gets the rejoin label, and an empty bookId always gets the add label.
            if (bookshelfEntry == null || bookshelfEntry.status == 1) {
                mBinding.textAdd.text = mContext.getText(R.string.add_bookshelf)
            } else {
                mBinding.textAdd.text = mContext.getText(R.string.rejoin)
            }
        } else {
            mBinding.textAdd.text = mContext.getText(R.string.add_bookshelf)
        }
    }

    interface CallBack{
        fun onAdd(resources: ResourcesEntity)
        fun onDelete(resources: ResourcesEntity)
        fun onRename(resources:ResourcesEntity)
    }

    /**
     * 设置回调接口
     */
    fun setOnResourcesListener(callBack: CallBack){
        mCallBack = callBack
    }
}
