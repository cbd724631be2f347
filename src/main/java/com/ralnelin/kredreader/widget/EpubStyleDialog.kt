package com.ralnelin.kredreader.widget

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogReadStyleEpubBinding
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.read.utils.dpToPx
import com.ralnelin.kredreader.read.utils.viewBindingFragment
import com.ralnelin.kredreader.ui.viewmodel.ReadViewModel
import kotlin.math.roundToInt

/** EPUB style panel docked above the read menu: font size, page margins, background and scroll. */
class EpubStyleDialog : BaseDialogFragment(R.layout.dialog_read_style_epub) {

    private val binding by viewBindingFragment(DialogReadStyleEpubBinding::bind)
    private val viewModel: ReadViewModel by activityViewModels()
    private val bgColors = intArrayOf(R.color.bg_1, R.color.bg_2, R.color.bg_3, R.color.bg_4, R.color.bg_5,
        R.color.bg_6, R.color.bg_7, R.color.bg_8, R.color.bg_9, R.color.bg_10)

    override fun onStart() {
        super.onStart()
        dockAboveEpubMenu()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        LiveEventBus.get<Int>("closeDialog").observe(this) { dialog?.dismiss() }
        binding.apply {
            textCurrentFontSize.text = fontSizeText()
            fontSizePlusButton.setOnClickListener {
                viewModel.settingFontSizeAdd()
                textCurrentFontSize.text = fontSizeText()
            }
            fontSizeMinusButton.setOnClickListener {
                viewModel.settingFontSizeSubtract()
                textCurrentFontSize.text = fontSizeText()
            }
            seekFontLine.progress = (viewModel.pageMargin * 10).roundToInt()
            fontSpacingParam.text = "${seekFontLine.progress / 10f}"
            seekFontLine.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    fontSpacingParam.text = "${progress / 10f}"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar) = viewModel.setPageMargins(seekBar.progress / 10f)
            })
            switchScroll.isChecked = viewModel.pageScroll
            switchScroll.setOnCheckedChangeListener { _, checked -> viewModel.setScroll(checked) }
            rvStyle.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rvStyle.adapter = BgAdapter()
        }
    }

    private fun fontSizeText() = "${(viewModel.fontSize * 100).roundToInt()}%"

    /** Background swatches; a tap sets the reader's background colour. */
    private inner class BgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = bgColors.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(36.dpToPx(), 36.dpToPx()).apply { marginEnd = 12.dpToPx() }
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val color = requireContext().getColor(bgColors[position])
            holder.itemView.setBackgroundColor(color)
            holder.itemView.setOnClickListener { viewModel.settingBgColor(color) }
        }
    }
}
