package com.ralnelin.kredreader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.bean.PdfImageItem
import com.ralnelin.kredreader.databinding.ItemPdfCatalogBinding

/** The PDF catalog: a thumbnail and the number of every page, the current one highlighted. */
class PdfCatalogAdapter : BaseAdapter<ItemPdfCatalogBinding, PdfImageItem>() {
    private var defSelect = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<ItemPdfCatalogBinding> =
        CommonRvHolder(ItemPdfCatalogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemPdfCatalogBinding>, position: Int,
        binding: ItemPdfCatalogBinding, bean: PdfImageItem
    ) {
        binding.imageView.setImageBitmap(bean.bitMap)
        binding.tvChapterItem.text = (bean.position + 1).toString()
        binding.tvChapterItem.setTextColor(
            mContext.getColor(if (position == defSelect) R.color.main_color else R.color.read_title_color)
        )
    }

    fun setDefSelect(position: Int) {
        val old = defSelect
        defSelect = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }
}
