package com.ralnelin.kredreader.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.ralnelin.kredreader.databinding.DialogCompressRecommendBinding
import com.ralnelin.kredreader.util.Constants
import com.ralnelin.kredreader.util.MarketUtils

/**
 * Recommends the "Compress Master" app when it is not installed
 */
class CompressRecommendDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogCompressRecommendBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.imgCancel.setOnClickListener { dismiss() }
        binding.buttonCompress.setOnClickListener {
            MarketUtils.getTools().startMarket(context, Constants.COMPRESS_NAME)
            dismiss()
        }
    }
}
