package com.ralnelin.kredreader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.bean.PdfImageItem
import com.ralnelin.kredreader.bean.PdfMarkBean
import com.ralnelin.kredreader.databinding.ItemBookmarkBinding
import com.ralnelin.kredreader.greendao.BookMarkEntity
import com.ralnelin.kredreader.util.TimeUtils
import org.json.JSONObject

/** PDF bookmarks: name, time and the thumbnail of the marked page once the catalog has them. */
class PdfBookMarkAdapter(val callback: Callback) : BaseAdapter<ItemBookmarkBinding, BookMarkEntity>() {
    private var thumbList: List<PdfImageItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<ItemBookmarkBinding> =
        CommonRvHolder(ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemBookmarkBinding>, position: Int,
        binding: ItemBookmarkBinding, bean: BookMarkEntity
    ) {
        val mark = PdfMarkBean.fromJSON(JSONObject(bean.bookInfo))
        binding.tvBookmarkTime.text = TimeUtils.timeCompare(mContext, bean.creation)
        binding.tvChapterName.text = mark.title
        binding.tvContent.text = ""
        val thumb = thumbList.firstOrNull { it.position == mark.page }
        binding.photoIcon.visibility = if (thumb == null) View.GONE else View.VISIBLE
        thumb?.let { binding.photoIcon.setImageBitmap(it.bitMap) }
        binding.viewMore.setOnClickListener { callback.moreClick(holder.layoutPosition) }
        binding.tvMore.setOnClickListener { callback.moreClick(holder.layoutPosition) }
    }

    fun setThumbList(list: ArrayList<PdfImageItem>) {
        thumbList = list
        notifyDataSetChanged()
    }

    interface Callback {
        fun moreClick(position: Int)
    }
}
