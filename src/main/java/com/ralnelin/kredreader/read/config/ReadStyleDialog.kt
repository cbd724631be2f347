package com.ralnelin.kredreader.read.config

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogReadStyleBinding
import com.ralnelin.kredreader.read.ReadBookConfig
import com.ralnelin.kredreader.read.ReadMenu
import com.ralnelin.kredreader.read.ui.ReadBookActivity
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.read.utils.observeEvent
import com.ralnelin.kredreader.read.utils.viewBindingFragment

/** Text size, line and paragraph spacing, background, page animation, brightness, font and auto page. */
class ReadStyleDialog : BaseDialogFragment(R.layout.dialog_read_style) {
    private val binding by viewBindingFragment(DialogReadStyleBinding::bind)
    private val callBack: DialogCallBack? get() = activity as? DialogCallBack
    private val animButtons by lazy {
        binding.run { listOf(buttonCover, buttonSlide, buttonEmulation, buttonScroll, buttonNone) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog.dockAtBottom(ReadMenu.menuHeight)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        observeEvent<Int>("closeDialog") {
            dismissAllowingStateLoss()
            if (it == 1) callBack?.hideMenu()
        }
        initView()
    }

    private fun upConfig(code: Int) = LiveEventBus.get<ArrayList<Int>>("upConfig").post(arrayListOf(code))

    private fun initView() = binding.run {
        textCurrentFontSize.text = ReadBookConfig.textSize.toString()
        fontSizeMinusButton.setOnClickListener { changeTextSize(-1) }
        fontSizePlusButton.setOnClickListener { changeTextSize(1) }
        listOf(
            Triple(seekTextLine, textLineSpacingParam, ReadBookConfig::lineSpacingExtra),
            Triple(seekFontLine, fontSpacingParam, ReadBookConfig::paragraphSpacing)
        ).forEach { (seek, param, spacing) ->
            seek.progress = spacing.get()
            param.text = spacing.get().toString()
            seek.onUserChange {
                spacing.set(it)
                param.text = it.toString()
                upConfig(5)
            }
        }
        rvStyle.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvStyle.adapter = SimpleAdapter(R.layout.item_read_style, { ReadBookConfig.styleColors.size }) { item, i ->
            val style = item.findViewById<ImageView>(R.id.iv_style)
            style.setBackgroundColor(requireContext().getColor(ReadBookConfig.styleColors[i]))
            if (i == ReadBookConfig.styleSelect) style.setImageResource(R.mipmap.ic_check) else style.setImageDrawable(null)
            item.setOnClickListener {
                ReadBookConfig.styleSelect = i
                rvStyle.adapter?.notifyDataSetChanged()
                upConfig(1)
            }
        }
        animButtons.forEachIndexed { i, button ->
            button.setOnClickListener {
                ReadBookConfig.pageAnim = i
                upAnimButtons()
            }
        }
        upAnimButtons()
        seekBrightness.progress = ReadBookConfig.brightness
        sysRadioButton.isChecked = ReadBookConfig.brightnessAuto
        seekBrightness.onUserChange {
            ReadBookConfig.brightness = it
            ReadBookConfig.brightnessAuto = false
            sysRadioButton.isChecked = false
            upConfig(3)
        }
        sysRadioButton.setOnClickListener {
            ReadBookConfig.brightnessAuto = !ReadBookConfig.brightnessAuto
            sysRadioButton.isChecked = ReadBookConfig.brightnessAuto
            upConfig(3)
        }
        fontButton.setOnClickListener { FontSelectDialog().show(childFragmentManager, "fontSelect") }
        buttonAutoPage.setOnClickListener { (activity as? ReadBookActivity)?.startAutoPage() }
    }

    private fun changeTextSize(step: Int) {
        ReadBookConfig.textSize = (ReadBookConfig.textSize + step).coerceIn(10, 50)
        binding.textCurrentFontSize.text = ReadBookConfig.textSize.toString()
        upConfig(5)
    }

    private fun upAnimButtons() = animButtons.forEachIndexed { i, button ->
        button.isSelected = i == ReadBookConfig.pageAnim
        button.setBackgroundResource(
            if (button.isSelected) R.drawable.bg_select_button_drawable else R.drawable.bg_setting_button_drawable
        )
    }
}
