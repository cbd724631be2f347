package com.ralnelin.kredreader.read.ui.toc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.databinding.ItemBookmarkBinding
import com.ralnelin.kredreader.read.entity.Bookmark
import com.ralnelin.kredreader.util.TimeUtils

// 书签适配器
class BookmarkAdapter(context: Context, val callback: Callback) : BaseAdapter<ItemBookmarkBinding, Bookmark>() {

    init {
        mContext = context
        setonItemOnclickListener(object : OnItemOnclickListener {
            override fun onItemOnclick(position: Int) {
                getItem(position)?.let { callback.onItemClick(it, position) }
            }
        })
    }

    fun setItems(items: List<Bookmark>) = setData(items)

    fun getItem(position: Int): Bookmark? = data.getOrNull(position)

    fun setItem(position: Int, item: Bookmark) {
        data = data.toMutableList().also { it[position] = item }
    }

    fun removeItem(position: Int) {
        data = data.toMutableList().also { it.removeAt(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<ItemBookmarkBinding> =
        CommonRvHolder(ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemBookmarkBinding>, position: Int,
        binding: ItemBookmarkBinding, bean: Bookmark
    ) {
        binding.tvBookmarkTime.text = TimeUtils.timeCompare(mContext, bean.time)
        binding.tvChapterName.text = bean.chapterName
        binding.tvContent.text = bean.content
        binding.photoIcon.visibility = View.GONE
        binding.viewMore.setOnClickListener { callback.moreClick(holder.layoutPosition) }
        binding.tvMore.setOnClickListener { callback.moreClick(holder.layoutPosition) }
    }

    interface Callback {
        fun onItemClick(bookmark: Bookmark, position: Int)
        fun moreClick(position: Int)
    }
}
