/*
 * A dialog with no title bar that shows a title, a prefilled text field and cancel and confirm
 * buttons. Confirming non-empty text passes it to the registered OnInputListener and closes the
 * dialog. The view is inflated once at construction and again in onCreate. show() clears the field
 * before the dialog is displayed.
 */
package com.ralnelin.kredreader.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Toast
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogInputBinding

class InputDialog(private val mContext: Context, private val title: String, private val input: String) :  Dialog(mContext), View.OnClickListener{

    private lateinit var mBinding: DialogInputBinding
    /**
     * Must be set through setOnInputListener before confirm is tapped with text present, otherwise
     * reading this lateinit property throws.
     */
    private lateinit var mOnInputListener  : OnInputListener

    /**
     * 输入的回调
     */
    interface OnInputListener {
        fun onSureClick(input: String)
    }

    init {
        // Has to run before any content is set, since window features cannot be requested after
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    fun initView(){
        // Requires mContext to be an Activity; any other Context fails this cast.
        mBinding = DialogInputBinding.inflate((mContext as Activity).layoutInflater)
        setContentView(mBinding.root)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBinding.textTitle.text = title
        mBinding.edittext.setText(input)
        mBinding.textCancel.setOnClickListener(this)
        mBinding.textSure.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v === mBinding.textCancel) {
            dismiss()
        } else if (v === mBinding.textSure) {
            // Only a zero-length field is rejected with a toast; text made only of spaces is
            // accepted.
            if (!TextUtils.isEmpty(mBinding.edittext.text)) {
                mOnInputListener.onSureClick(mBinding.edittext.text.toString())
                dismiss()
            } else {
                Toast.makeText(mContext, R.string.input_tip, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 刷新输入框数据
     */
    fun refreshInput(input: String) {
        mBinding.edittext.setText(input)
    }

    /**
     * 设置输入框为数字输入
     */
    fun setEditStatus() {
        mBinding.edittext.inputType = InputType.TYPE_CLASS_NUMBER
    }

    override fun show() {
        // Clearing happens before super.show(), so on the first show onCreate refills the field
        // with the constructor's input, while later shows open with an empty field.
        mBinding.edittext.setText("")
        super.show()
    }

    fun setOnInputListener(onInputListener: OnInputListener) {
        mOnInputListener = onInputListener
    }

}
