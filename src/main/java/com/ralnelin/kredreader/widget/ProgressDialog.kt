/*
 * A dialog without a title bar that shows a message over a spinning animation, and can switch to a
 * circular progress bar. The layout is inflated and the animation started in the constructor, so
 * the message and progress setters work as soon as the object exists. The context passed in must
 * be an Activity.
 */
package com.ralnelin.kredreader.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogProgressBinding
import com.ralnelin.kredreader.util.DisplayUtil

class ProgressDialog(context: Context) : Dialog(context) {

    var mContext: Context = context
    private lateinit var mBinding: DialogProgressBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun initView() {
        // Casting to Activity throws ClassCastException for any other context, such as the
        // application context.
        val inflater = (mContext as Activity).layoutInflater
        mBinding = DialogProgressBinding.inflate(inflater)
        setContentView(mBinding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = window?.attributes
        if (lp!=null){
            // Fixes the window width at 250dp, converted to pixels for the current screen density.
            lp.width = DisplayUtil.dp2px(mContext, 250f)
        }
        window?.setAttributes(lp)

        val loadingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading_progress_animation)
        mBinding.animation.startAnimation(loadingAnimation)
    }

    override fun dismiss() {
        // Stops the looping animation so it does not keep running while the dialog is hidden.
        mBinding.animation.clearAnimation()
        super.dismiss()
    }

    fun setInfo(info: String) {
        mBinding.textMessage.text = info
    }

    /**
     * Shows determinate progress in place of the spinner; the animation view stays hidden once
     * this has been called.
     */
    fun setProgressBar(progress: Int) {
        mBinding.circularProgress.visibility = View.VISIBLE
        mBinding.circularProgress.setProgress(progress)
        mBinding.animation.visibility = View.GONE
    }
}
