/*
 * Dialog showing a title, optional info text and Cancel/Sure buttons. The constructor builds the
 * view at once, so setDialogButton and setLink can be called right after construction. Sure
 * notifies the OnTipListener and then dismisses, while Cancel only dismisses. setLink makes two
 * string-resource phrases inside the info text clickable, each opening WebActivity with a title
 * and url.
 */
package com.ralnelin.kredreader.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogTipBinding
import com.ralnelin.kredreader.ui.WebActivity
import com.ralnelin.kredreader.util.DisplayUtil
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import java.util.ArrayList

/**
 * The context must be an Activity, because initView casts it to get layoutInflater. Any other
 * context throws ClassCastException.
 */
class TipDialog(context: Context, var title: String, var info:String) : Dialog(context),
    View.OnClickListener {
    var mContext: Context
    private lateinit var mOnTipListener: OnTipListener
    private lateinit var mBinding: DialogTipBinding

    interface OnTipListener {
        fun onSureClick()
    }

    init {
        mContext = context
        // requestWindowFeature has to be called before setContentView, which is why it runs ahead
        // of initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun initView() {
        mBinding = DialogTipBinding.inflate((mContext as Activity).layoutInflater)
        setContentView(mBinding.root)

        // 设置window属性
        window?.setBackgroundDrawable(ColorDrawable(0))
        var layoutParams = window?.attributes
        if (layoutParams != null) {
            layoutParams.width = DisplayUtil.dp2px(mContext, 250f)
        }
        window?.attributes = layoutParams
        mBinding.textCancel.setOnClickListener(this)
        mBinding.textSure.setOnClickListener(this)


        // When info is empty, textInfo keeps its layout visibility and text.
        if (!TextUtils.isEmpty(info)) {
            mBinding.textInfo.setText(info)
            mBinding.textInfo.setVisibility(View.VISIBLE)
        }

        // The title is set unconditionally, even when it is empty.
        mBinding.textTitle.setText(title)
    }

    fun setDialogButton(left: String, right: String) {
        mBinding.textCancel.setText(left)
        mBinding.textSure.setText(right)
    }

    override fun onClick(v: View?) {
        if (v == mBinding.textSure) {
            // mOnTipListener is lateinit. Tapping Sure before setOnTipListener throws
            // UninitializedPropertyAccessException, and the dialog is not dismissed.
            mOnTipListener.onSureClick()
            dismiss()
        } else if (v == mBinding.textCancel) {
            dismiss()
        }
    }

    /**
     * Links match phrases in textInfo's current text, which init has already filled from info, so
     * the phrases must appear in info.
     */
    fun setLink() {
        val strList =
            arrayOf(context.getString(R.string.privacy_dialog_privacy), context.getString(R.string.privacy_dialog_agreement)) // 要点击的文本
        val list: MutableList<Link> = ArrayList()
        var i = 0
        while (i < strList.size) {
            val text = strList[i]
            list.add(
                Link(text).setTextColor(context.getColor(R.color.progress))
                    .setTextColorOfHighlightedLink(context.getColor(R.color.progress))
                    .setHighlightAlpha(0.4f)
                    .setUnderlined(false)
                    .setBold(false)
                    .setOnClickListener(object : Link.OnClickListener {
                        override fun onClick(clickedText: String) {
                            val intent = Intent(context, WebActivity::class.java)
                            val bundle = Bundle()
                            // Links are told apart by their text. The privacy phrase opens the
                            // privacy policy page, and any other clicked text opens the user terms
                            // page.
                            if (clickedText == context.getString(R.string.privacy_dialog_privacy)) {
                                bundle.putString("title", context.getString(R.string.privacy_policy))
                                bundle.putString("url", "https://privacy.app.example/privacy/reader/reader_android_privacy.html")
                            } else {
                                bundle.putString("title", context.getString(R.string.user_pact))
                                bundle.putString("url", "https://privacy.app.example/privacy/reader/reader_android_user_terms.html")
                            }
                            intent.putExtras(bundle)

                            // Starts from the dialog's context, which is the Activity passed in,
                            // so no new-task flag is added.
                            context.startActivity(intent)
                        }
                    })
            )
            i++
        }

        LinkBuilder.on(mBinding.textInfo)
            .addLinks(list)
            .build()
    }

    fun setOnTipListener(onTipListener: OnTipListener) {
        mOnTipListener = onTipListener
    }
}
