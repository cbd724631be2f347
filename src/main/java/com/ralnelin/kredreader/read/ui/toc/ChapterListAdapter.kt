package com.ralnelin.kredreader.read.ui.toc

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.databinding.ItemChapterListBinding
import com.ralnelin.kredreader.read.entity.BookChapter
import com.ralnelin.kredreader.read.utils.invisible
import com.ralnelin.kredreader.read.utils.visible

// 章节列表适配器: the chapter being read is marked
class ChapterListAdapter : BaseAdapter<ItemChapterListBinding, BookChapter>() {
    var durChapterIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<ItemChapterListBinding> =
        CommonRvHolder(ItemChapterListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemChapterListBinding>, position: Int,
        binding: ItemChapterListBinding, bean: BookChapter
    ) {
        binding.tvChapterItem.text = bean.title
        val current = bean.index == durChapterIndex
        binding.tvChapterItem.setTextColor(
            mContext.getColor(if (current) R.color.txt_menu_icon_select_color else R.color.read_setting_text_color)
        )
        if (current) binding.ivChecked.visible() else binding.ivChecked.invisible()
    }
}
