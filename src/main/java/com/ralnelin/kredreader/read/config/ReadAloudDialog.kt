package com.ralnelin.kredreader.read.config

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.NewDialogReadAloudBinding
import com.ralnelin.kredreader.databinding.PopupTimingLayoutBinding
import com.ralnelin.kredreader.databinding.ReadTimingDialogBinding
import com.ralnelin.kredreader.read.AppConfig
import com.ralnelin.kredreader.read.ReadAloud
import com.ralnelin.kredreader.read.ReadBook
import com.ralnelin.kredreader.read.ReadMenu
import com.ralnelin.kredreader.read.service.BaseReadAloudService
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.read.utils.observeEvent
import com.ralnelin.kredreader.read.utils.viewBindingFragment

/** Read-aloud control: play/pause, chapters, speech rate, stop timer, stop. */
class ReadAloudDialog : BaseDialogFragment(R.layout.new_dialog_read_aloud) {
    private val binding by viewBindingFragment(NewDialogReadAloudBinding::bind)
    private val callBack: ReadMenu.CallBack? get() = activity as? ReadMenu.CallBack
    private val rates = intArrayOf(5, 8, 10, 12, 15, 20) // tenths

    override fun onStart() {
        super.onStart()
        dialog.dockAtBottom(0)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        observeEvent<Int>(BaseReadAloudService.EVENT_STATE) { upView() }
        observeEvent<Int>(BaseReadAloudService.EVENT_TIMER) { upTimer(it) }
        upView()
        upTimer(BaseReadAloudService.timeMinute)
        upRate()
        binding.run {
            readAloudSwitch.setOnClickListener { callBack?.onClickReadAloud() }
            preChapter.setOnClickListener { if (ReadBook.moveToPrevChapter(true, false)) restart() }
            nextChapter.setOnClickListener { if (ReadBook.moveToNextChapter(true)) restart() }
            readAloudSpeed.setOnClickListener {
                AppConfig.ttsSpeechRate = rates[(rates.indexOf(AppConfig.ttsSpeechRate) + 1) % rates.size]
                upRate()
                ReadAloud.upTtsSpeechRate(requireContext())
            }
            timing.setOnClickListener { showTimingDialog() }
            checkChapterList.setOnClickListener {
                dismissAllowingStateLoss()
                callBack?.openChapterList()
            }
            checkOriginalText.setOnClickListener { dismissAllowingStateLoss() }
            toBackground.setOnClickListener { activity?.moveTaskToBack(true) }
            cancel.setOnClickListener {
                ReadAloud.stop(requireContext())
                dismissAllowingStateLoss()
            }
        }
    }

    /** Reading goes on from the chapter just opened. */
    private fun restart() {
        if (BaseReadAloudService.isPlay()) ReadAloud.play(requireContext())
        upView()
    }

    private fun upView() = binding.run {
        val page = ReadBook.curPage()
        tvChapterName.text = page?.title
        readAloudText.text = page?.text?.trim()
        readAloudSwitch.setImageResource(
            if (BaseReadAloudService.isPlay()) R.mipmap.ic_read_aloud_stop else R.mipmap.ic_read_aloud_start
        )
    }

    private fun upTimer(minute: Int) {
        binding.timer.text = if (minute > 0) "$minute${getString(R.string.timer_m)}" else ""
        binding.timing.setImageResource(if (minute > 0) R.mipmap.ic_timing else R.mipmap.ic_no_timing)
    }

    private fun upRate() {
        binding.readAloudSpeed.text = String.format("%.1f", AppConfig.ttsSpeechRate / 10f)
    }

    /** Minutes until reading stops (0 = no timer), with the value shown above the thumb while dragging. */
    private fun showTimingDialog() {
        val timing = ReadTimingDialogBinding.inflate(layoutInflater)
        val popup = PopupTimingLayoutBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(popup.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = Dialog(requireContext())
        dialog.setContentView(timing.root)
        fun minutes(m: Int) = "$m${getString(R.string.timer_m)}"
        timing.seekReadTiming.progress = BaseReadAloudService.timeMinute
        timing.textTiming.text = minutes(BaseReadAloudService.timeMinute)
        timing.seekReadTiming.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                timing.textTiming.text = minutes(progress)
                popup.popupText.text = minutes(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                popupWindow.showAtLocation(seekBar, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                popupWindow.dismiss()
                ReadAloud.setTimer(requireContext(), seekBar.progress)
            }
        })
        timing.cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
        dialog.dockAtBottom(0)
    }
}
