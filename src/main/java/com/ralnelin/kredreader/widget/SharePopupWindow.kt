/*
 * Builds a full-width share panel for one file, set up by a type string of "pdf", "epub" or
 * "photo", and routes each button to a FileUtils share or open action. The first init block sets
 * the fields, and the second builds the window and views. Kotlin runs init blocks in order, so
 * initWindow and initView can read the type, context and file. Showing the panel dims the host
 * activity window to 0.7 alpha, and the dismiss listener restores it to 1.0. The context must be
 * an Activity, because its inflater and window are used.
 */
package com.ralnelin.kredreader.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.SharePopupwindowBinding
import com.ralnelin.kredreader.util.DisplayUtil
import com.ralnelin.kredreader.util.FileUtils
import java.io.File

class SharePopupWindow(context:Context,type:String,title:String,file:File):PopupWindow(),View.OnClickListener {
    lateinit var mContext:Context
    lateinit var shareFile:File
    lateinit var fileType:String
    private lateinit var mBinding:SharePopupwindowBinding
    val mTitle:String
    private var mCompressRecommendDialog: CompressRecommendDialog? = null
    init {
        this.mContext = context
        this.fileType = type
        this.shareFile = file
        this.mTitle = title
    }
    init {
        initWindow()
        initView()
    }

    /**
     * 初始化popupwindow
     */
    private fun initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        // Height is set only for the three known types; any other type string keeps the
        // PopupWindow's default height.
        if(fileType == "pdf" || fileType == "epub") {
            setHeight(DisplayUtil.dp2px(mContext,190f))
        }else if(fileType == "photo") {
            setHeight(DisplayUtil.dp2px(mContext,250f))
        }
        val inflater = (mContext as Activity).layoutInflater
        mBinding = SharePopupwindowBinding.inflate(inflater)
        contentView = mBinding.root
        setBackgroundDrawable(BitmapDrawable())
        animationStyle = R.style.SelectPopupWindow
        isOutsideTouchable = true
        isFocusable = true
        // Every dismissal, including a touch outside the popup, restores full window opacity here.
        setOnDismissListener{
            dismissPopup()
            backgroundAlpha(1.0f)
        }
    }

    /**
     * 初始化view
     */
    private fun initView(){
        // Only the photo type shows the compress button and creates the compress recommendation
        // dialog; pdf and epub hide the open-with-other-app button.
        if(fileType == "photo"){
            mBinding.shareWindowOtherOpen.visibility = View.VISIBLE
            mBinding.roundedImageView.setImageResource(R.mipmap.share_photo_placeholder)
            mBinding.textTitle.text = shareFile.name
            mBinding.shareWindowOpenCompress.visibility = View.VISIBLE
            mCompressRecommendDialog = CompressRecommendDialog(mContext)
        } else if(fileType == "pdf"){
            mBinding.shareWindowOtherOpen.visibility = View.GONE
            mBinding.roundedImageView.setImageResource(R.mipmap.icon_pdf)
            val fileMimeType = FileUtils.getFileMimeTypeInFile(shareFile)
            // The shown name is the given title plus an extension taken from the file's MIME type
            // when FileUtils finds one, otherwise from the file name; for the title "Notes" and
            // the extension "pdf", the label reads "Notes.pdf".
            val extension = fileMimeType?.let { FileUtils.getFileExtension(it) } ?: FileUtils.getFileExtensionInName(shareFile.name)
            mBinding.textTitle.text = "$mTitle.$extension"
        } else if(fileType == "epub"){
            mBinding.shareWindowOtherOpen.visibility = View.GONE
            mBinding.roundedImageView.setImageResource(R.mipmap.icon_epub)
            val fileMimeType = FileUtils.getFileMimeTypeInFile(shareFile)
            val extension = fileMimeType?.let { FileUtils.getFileExtension(it) } ?: FileUtils.getFileExtensionInName(shareFile.name)
            mBinding.textTitle.text = "$mTitle.$extension"
        }
        mBinding.shareWindowShare.setOnClickListener(this)
        mBinding.shareWindowOtherOpen.setOnClickListener(this)
        mBinding.shareWindowClose.setOnClickListener(this)
        mBinding.shareWindowOpenCompress.setOnClickListener(this)
    }

    /**
     * 按钮点击事件
     */
    override fun onClick(v: View?) {
        if(v == mBinding.shareWindowShare){
            // pdf and epub are shared with the title passed along; photos and any other type use
            // the generic share intent.
            if(fileType == "pdf" || fileType == "epub") {
                FileUtils.shareSingleFile(mContext,shareFile,mTitle)
            }else {
                FileUtils.shareIntent(mContext,shareFile)
            }
            dismissPopup()
        } else if(v == mBinding.shareWindowOtherOpen){
            FileUtils.openOtherApp(mContext,shareFile)
            dismissPopup()
        } else if(v == mBinding.shareWindowOpenCompress){
            // 检查是否已安装指定应用
            val isAppOpen = FileUtils.isAppExist(mContext, "com.zxwknight.compressmaster")
            // When the compress app is installed, the file opens in it; otherwise the
            // recommendation dialog is shown, which is created only for photo, so for other types
            // the ?. call does nothing.
            if(isAppOpen){
                FileUtils.openOtherApp(mContext,shareFile,"com.zxwknight.compressmaster")
            }else{
                mCompressRecommendDialog?.show()
            }
            dismissPopup()
        } else if(v == mBinding.shareWindowClose){
            dismissPopup()
        }
    }

    /**
     * 显示popupwindow
     */
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // 显示PopupWindow时，背景变灰
        backgroundAlpha(0.7f)
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * 关闭弹窗
     */
    fun dismissPopup(){
        // Calls PopupWindow's own dismiss, so the overridden dismiss below can delegate here
        // without recursing.
        super.dismiss()
    }

    /**
     * 关闭弹窗
     */
    override fun dismiss() {
        dismissPopup()
    }

    /**
     * 设置背景
     */
    fun backgroundAlpha(bgAlpha:Float){
        // Changes the alpha of the whole activity window, so the dimming applies to every view of
        // the activity, not only the content behind the popup.
        val lp = (mContext as Activity).window.attributes
        lp.alpha = bgAlpha
        (mContext as Activity).window.attributes = lp
    }
}
