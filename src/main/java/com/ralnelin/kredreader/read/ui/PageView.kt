package com.ralnelin.kredreader.read.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ralnelin.kredreader.databinding.ViewBookPageBinding
import com.ralnelin.kredreader.read.ReadBookConfig
import com.ralnelin.kredreader.read.entity.TextPage

/** One page: the text, a header (time, battery) and a footer (chapter title, page number). */
class PageView(context: Context) : FrameLayout(context) {
    val binding = ViewBookPageBinding.inflate(LayoutInflater.from(context), this, true)
    val textPage: TextPage? get() = binding.contentTextView.textPage

    fun setContent(page: TextPage?) {
        binding.contentTextView.textPage = page
        binding.tvFooterLeft.text = page?.title ?: ""
        binding.tvFooterRight.text = page?.let { "${it.index + 1}/${it.pageSize}" } ?: ""
    }

    fun upStyle() = binding.run {
        val config = ReadBookConfig.durConfig
        vwBg.setBackgroundColor(config.curBgColor())
        listOf(tvHeaderLeft, tvHeaderMiddle, tvHeaderRight, tvFooterLeft, tvFooterMiddle, tvFooterRight)
            .forEach { it.setTextColor(config.curTextColor()) }
        contentTextView.invalidate()
    }

    fun upTime(time: String) {
        binding.tvHeaderLeft.text = time
    }

    fun upBattery(level: Int) {
        binding.tvHeaderRight.text = "$level%"
    }
}
