package com.ralnelin.kredreader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.databinding.ItemEpubCatalogBinding
import org.readium.r2.shared.publication.Link

/** EPUB table of contents rows; the chapter being read is highlighted. */
class EpubCatalogAdapter : BaseAdapter<ItemEpubCatalogBinding, Link>() {

    private var defSelect = -1

    fun setDefSelect(position: Int) {
        defSelect = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<ItemEpubCatalogBinding> =
        CommonRvHolder(ItemEpubCatalogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemEpubCatalogBinding>, position: Int,
        binding: ItemEpubCatalogBinding, bean: Link) {
        binding.tvChapterItem.text = bean.title ?: bean.href.toString()
        binding.tvChapterItem.setTextColor(mContext.getColor(
            if (position == defSelect) R.color.txt_menu_icon_select_color else R.color.read_setting_text_color))
    }
}
