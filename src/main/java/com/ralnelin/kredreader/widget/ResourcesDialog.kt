/*
 * A dialog of actions for one downloaded resource: add it to the bookshelf, preview it, or cancel.
 * showDialog must be called first to supply the entity, because the click handling reads it.
 * Adding by known MIME prefix and previewing are both handed to the optional listener. Files of
 * other types whose name contains "kred" are unzipped from the download folder with
 * ZipUtils.password and then added through BookshelfManager. Anything else gets an
 * unsupported-type toast. Every button dismisses the dialog.
 */
package com.ralnelin.kredreader.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogLayoutResourcesBinding
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.ZipUtils

class ResourcesDialog(context: Context) : Dialog(context), View.OnClickListener {

    var mContext:Context = context
    lateinit var mResources:ResourcesEntity
    private lateinit var mBinding: DialogLayoutResourcesBinding
    var mOnResourcesListener: OnResourcesListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView(){
        // The context must be an Activity; both the inflater and the unzip call depend on that
        // cast.
        mBinding = DialogLayoutResourcesBinding.inflate((mContext as Activity).layoutInflater)
        setContentView(mBinding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        mBinding.textAddBookshelf.setOnClickListener(this)
        mBinding.textPreview.setOnClickListener(this)
        mBinding.textCancel.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        if (v == mBinding.textAddBookshelf){
            // mResources is lateinit, so a click before showDialog has run throws
            // UninitializedPropertyAccessException.
            var fileType = mResources.mineType
            // The branches test prefixes in order, so "image/png", for example, matches the first
            // one. If no listener is set, these branches only dismiss the dialog.
            if (fileType.startsWith("image")){
                mOnResourcesListener?.onAddBookshelf(mResources)
                dismiss()
            }else if (fileType.startsWith("pic_read")){
                mOnResourcesListener?.onAddBookshelf(mResources)
                dismiss()
            }else if (fileType.startsWith("text/plain")){
                mOnResourcesListener?.onAddBookshelf(mResources)
                dismiss()
            }else if (fileType.startsWith("application/epub+zip")){
                mOnResourcesListener?.onAddBookshelf(mResources)
                dismiss()
            }else if (fileType.startsWith("application/pdf")){
                mOnResourcesListener?.onAddBookshelf(mResources)
                dismiss()
            }else if (fileType.startsWith("application/pdf+lcp")){
                mOnResourcesListener?.onAddBookshelf(mResources)
                dismiss()
            }else{
                if (mResources.fileName.contains("kred")){
                    // For a fileName of "book.kred" this gives the download directory path, a
                    // slash, then "book.kred".
                    var kredPath = FileUtils.getDownloadFilesDir(mContext,"")+"/"+mResources.fileName
                    ZipUtils.unZipFiles(mContext as Activity,kredPath,ZipUtils.password,object :ZipUtils.OnUnZipListener{
                        override fun onSuccess(filePath: String) {
                            BookshelfManager.addKredFileToBookshelf(mContext,FileUtils.getKRedFilePath(filePath),mResources)
                        }
                    })
                    // The dialog closes right after unZipFiles returns and does not wait for
                    // onSuccess, so a failed unzip shows nothing here.
                    dismiss()
                }else{
                    Toast.makeText(mContext,R.string.un_supported1, Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
        }else if (v == mBinding.textPreview){
            mOnResourcesListener?.onPreview(mResources)
            dismiss()
        }else if (v == mBinding.textCancel){
            dismiss()
        }
    }
    fun showDialog(resources: ResourcesEntity) {
        // show() runs before mResources is assigned, but the label is updated straight afterwards
        // in the same call.
        show()
        mResources = resources
        val isAddBookshelf = mResources.isAddBookshelf
        // A null flag or any value other than 1 gives the "add" label, for example 0 leads to
        // add_bookshelf, while exactly 1 leads to rejoin.
        if (isAddBookshelf == null || isAddBookshelf != 1) {
            mBinding.textAddBookshelf.text = mContext.getString(R.string.add_bookshelf)
        } else {
            mBinding.textAddBookshelf.text = mContext.getString(R.string.rejoin)
        }
    }

    /**
     * The callbacks receive the entity that was passed to showDialog.
     */
    interface OnResourcesListener{
        fun onAddBookshelf(resources: ResourcesEntity)
        fun onPreview(resources: ResourcesEntity)
    }
    /**
     * Replaces any listener already set; mOnResourcesListener can also be assigned directly.
     */
    fun setOnResourcesListener(onResourcesListener: OnResourcesListener){
        this.mOnResourcesListener = onResourcesListener
    }
}
