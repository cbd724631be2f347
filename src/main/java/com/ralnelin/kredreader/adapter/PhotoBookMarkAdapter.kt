/*
 * Binds stored bookmark entities to photo bookmark rows. Each entity's bookInfo JSON string is
 * parsed into a PhotoMarkBean, whose title and image path fill the row, and its creation value is
 * shown as relative time text. Taps on either "more" view go to the Callback with the holder's
 * current position.
 */
package com.ralnelin.kredreader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.bean.PhotoMarkBean
import com.ralnelin.kredreader.databinding.ItemBookmarkBinding
import com.ralnelin.kredreader.greendao.BookMarkEntity
import com.ralnelin.kredreader.util.TimeUtils
import org.json.JSONObject

class PhotoBookMarkAdapter(val callback: Callback) :
    BaseAdapter<ItemBookmarkBinding, BookMarkEntity>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemBookmarkBinding> {
        return CommonRvHolder(ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemBookmarkBinding>, position: Int,
        binding: ItemBookmarkBinding, bean: BookMarkEntity) {
        binding.tvBookmarkTime.text = TimeUtils.timeCompare(mContext, bean.creation)
        // bookInfo must hold a JSON object string, because the JSONObject constructor throws
        // JSONException on malformed text and binding would stop.
        val photoBook = PhotoMarkBean.fromJSON(JSONObject(bean.bookInfo))
        binding.tvChapterName.text = photoBook.title
        // Rows are recycled, so the content text is cleared here to keep another item's text from
        // showing.
        binding.tvContent.text = ""
        binding.photoIcon.visibility= View.VISIBLE
        // If the image at path fails to load, the launcher icon is shown instead.
        Glide.with(mContext).load(photoBook.path).error(R.mipmap.ic_launcher).into(binding.photoIcon)

        // layoutPosition is read when the click happens rather than captured at bind time, so the
        // index stays current after items shift.
        binding.viewMore.setOnClickListener { callback.moreClick(holder.layoutPosition) }
        binding.tvMore.setOnClickListener { callback.moreClick(holder.layoutPosition) }
    }

    interface Callback {
        fun moreClick(position: Int)
    }
}
