package com.ralnelin.kredreader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.bean.EpubMarkBean
import com.ralnelin.kredreader.databinding.ItemBookmarkBinding
import com.ralnelin.kredreader.greendao.BookMarkEntity
import com.ralnelin.kredreader.util.TimeUtils
import org.json.JSONObject
import org.readium.r2.shared.publication.Locator

/** EPUB bookmark rows: name, chapter and percentage of the bookmarked position, time. */
class EpubBookMarkAdapter(val callback: Callback) : BaseAdapter<ItemBookmarkBinding, BookMarkEntity>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<ItemBookmarkBinding> =
        CommonRvHolder(ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemBookmarkBinding>, position: Int,
        binding: ItemBookmarkBinding, bean: BookMarkEntity) {
        val mark = EpubMarkBean.fromJSON(JSONObject(bean.bookInfo))
        val locator = Locator.fromJSON(JSONObject(mark.progress))
        binding.tvBookmarkTime.text = TimeUtils.timeCompare(mContext, bean.creation)
        binding.tvChapterName.text = mark.title
        binding.tvContent.text = listOfNotNull(locator?.title,
            locator?.locations?.totalProgression?.let { "${(it * 100).toInt()}%" }).joinToString("  ")
        binding.viewMore.setOnClickListener { callback.moreClick(holder.layoutPosition) }
        binding.tvMore.setOnClickListener { callback.moreClick(holder.layoutPosition) }
    }

    interface Callback {
        fun moreClick(position: Int)
    }
}
