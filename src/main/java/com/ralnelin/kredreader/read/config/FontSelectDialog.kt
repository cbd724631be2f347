package com.ralnelin.kredreader.read.config

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogFontSelectBinding
import com.ralnelin.kredreader.read.ReadBookConfig
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.read.utils.viewBindingFragment
import java.io.File

/** The page font: the default one, or a font file from the app's "font" folder or the system's fonts. */
class FontSelectDialog : BaseDialogFragment(R.layout.dialog_font_select) {
    private val binding by viewBindingFragment(DialogFontSelectBinding::bind)
    private val fonts = ArrayList<Pair<String, String>>() // shown name, ReadBookConfig.textFont value

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.select_font)
        fonts.add(getString(R.string.default_font) to "")
        listOfNotNull(requireContext().getExternalFilesDir("font"), File("/system/fonts")).forEach { dir ->
            dir.listFiles { f -> f.extension.lowercase() in setOf("ttf", "otf", "ttc") }
                ?.sortedBy { it.name }?.forEach { fonts.add(it.nameWithoutExtension to it.absolutePath) }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = SimpleAdapter(R.layout.item_font, { fonts.size }) { item, i ->
            item.findViewById<TextView>(R.id.tv_font).text = fonts[i].first
            item.findViewById<View>(R.id.iv_checked).visibility =
                if (fonts[i].second == ReadBookConfig.textFont) View.VISIBLE else View.INVISIBLE
            item.setOnClickListener {
                ReadBookConfig.textFont = fonts[i].second
                LiveEventBus.get<ArrayList<Int>>("upConfig").post(arrayListOf(5))
                dismissAllowingStateLoss()
            }
        }
    }
}
