/*
 * Shows a bottom-docked reading-progress panel whose 0–100 seek bar follows the activity-scoped
 * view model's current progress. The previous and next buttons, and releasing the seek bar, all
 * report to a CallBack that the host supplies through setCallBack. Until that callback is set,
 * these inputs do nothing. onStart turns the dialog window into a transparent, undimmed strip
 * raised above the read menu. A "closeDialog" bus event carrying 0 or 1 dismisses the panel.
 */
package com.ralnelin.kredreader.widget

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogReadProgressBinding
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.read.utils.viewBindingFragment
import com.ralnelin.kredreader.ui.viewmodel.ReadViewModel

class EpubProgressDialog : BaseDialogFragment(R.layout.dialog_read_progress) {

    private val binding by viewBindingFragment(DialogReadProgressBinding::bind)
    private val viewModel: ReadViewModel by activityViewModels()

    private var mCallBack: CallBack? = null

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        dialog?.setCanceledOnTouchOutside(false)
        // Undimmed, non-focusable panel docked above the read menu
        dialog?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawableResource(R.color.transparent)
            window.decorView.setPadding(0, 0, 0, 0)
            val attr = window.attributes
            attr.dimAmount = 0.0f
            attr.gravity = Gravity.BOTTOM
            // Plain assignment replaces every flag the window held with this one flag, and a
            // non-focusable window leaves key input to the activity behind it.
            attr.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // With bottom gravity, y is an offset upward, so the panel sits exactly one menu
            // height above the bottom edge, using the value read when onStart runs.
            attr.y = EpubReadMenu.menuHeight
            window.attributes = attr
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        observeBus()
        initView()
    }
    private var popupWindow: PopupWindow? = null
    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.apply {
            seekReadPage.min = 0
            seekReadPage.max = 100
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
            // Values set here reach the listener with fromUser false.
            viewModel.currProgress.observe(viewLifecycleOwner) { progressNow ->
                seekReadPage.progress = progressNow
            }



            val popupView = LayoutInflater.from(context).inflate(R.layout.popup_chapter, null)

            popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

            val chapterText = popupView.findViewById<TextView>(R.id.chapter_text)


            tvPre.setOnClickListener {
                mCallBack?.goBackward()
            }

            tvNext.setOnClickListener {
                mCallBack?.goForward()
            }

            seekReadPage.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Releasing the thumb passes its final 0–100 value straight through as the
                    // index, so a thumb left at 37 calls skipToChapter(37).
                    popupWindow!!.dismiss()
                    mCallBack?.skipToChapter(seekReadPage.progress)
                }

            })
        }
    }

    private fun observeBus() {

        // The observer is bound to the fragment's lifecycle. Values 0 and 1 both dismiss the
        // panel, and any other value is ignored.
        LiveEventBus.get<Int>("closeDialog").observe(this) {
            when (it) {
                0 -> dialog!!.dismiss()
                1 -> dialog!!.dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    fun setCallBack(callBack: CallBack) {
        mCallBack = callBack
    }


    /**
     * The hosting screen implements these to move through the book. Every call comes from a click
     * or seek-bar release on the main thread.
     */
    interface CallBack {
        fun skipToChapter(index: Int)
        fun goBackward()
        fun goForward()
    }
}
