/*
 * Collects text in a dialog with a title and an edit field, and reports it through an
 * OnInputListener. Confirming with non-empty text passes the text on and closes the dialog, while
 * cancelling closes it and notifies the listener. The view is inflated once from the constructor
 * and again in onCreate, and show() clears the field before showing.
 */
package com.ralnelin.kredreader.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Toast
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogInputBinding

/*
 * Input dialog for a PDF password.
 */
class PdfPasswordInputDialog(
    private val mContext: Context,
    private val title: String,
    private val input: String
) : Dialog(mContext), View.OnClickListener {

    /**
     * setOnInputListener must be called before either button is tapped, or reading this field
     * throws.
     */
    private lateinit var mOnInputListener: OnInputListener
    private lateinit var mBinding: DialogInputBinding

    /**
     * Inflating here gives show() a binding it can clear before onCreate has run.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On the first show this rebuilds the view and puts input back into the field, so the
        // clear done in show() only takes effect on later shows.
        initView()
    }

    fun initView() {
        // mContext must be an Activity, or this cast throws.
        mBinding = DialogInputBinding.inflate((mContext as Activity).layoutInflater).also {
            setContentView(it.root)
        }
        mBinding.edittext.inputType = InputType.TYPE_CLASS_TEXT
        mBinding.textTitle.text = title
        mBinding.edittext.setText(input)
        mBinding.textCancel.setOnClickListener(this)
        mBinding.textSure.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            mBinding.textCancel -> {
                dismiss()
                mOnInputListener.onCancel()
            }
            mBinding.textSure ->
                if (!TextUtils.isEmpty(mBinding.edittext.text)) {
                    mOnInputListener.onSureClick(mBinding.edittext.text.toString())
                    dismiss()
                } else Toast.makeText(mContext, R.string.input_tip, Toast.LENGTH_SHORT).show()
        }
    }

    override fun show() = mBinding.edittext.setText("").also { super.show() }

    fun setOnInputListener(onInputListener: OnInputListener) {
        mOnInputListener = onInputListener
    }

    interface OnInputListener {
        fun onSureClick(input: String)
        fun onCancel()
    }
}
