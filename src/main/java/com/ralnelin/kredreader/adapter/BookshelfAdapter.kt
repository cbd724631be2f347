package com.ralnelin.kredreader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.databinding.ItemMainBookBinding
import com.ralnelin.kredreader.databinding.ItemMainGroupBinding
import androidx.viewbinding.ViewBinding
import org.json.JSONObject
import java.io.File

/**
 * Bookshelf grid: groups (type 0) and books (type 1).
 */
class BookshelfAdapter : BaseAdapter<ViewBinding, BookshelfBean>() {

    private var isEditing = false

    fun setEditing(editing: Boolean) {
        isEditing = editing
    }

    override fun getItemViewType(position: Int): Int = data[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        return CommonRvHolder(
            if (viewType == 0) ItemMainGroupBinding.inflate(inflater, parent, false)
            else ItemMainBookBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CommonRvHolder<ViewBinding>, position: Int, binding: ViewBinding, bean: BookshelfBean) {
        if (binding is ItemMainGroupBinding) {
            binding.textName.text = bean.title
            loadCover(binding.imgCover, bean.cover, R.mipmap.group_cover_one, R.mipmap.group_cover_two)
            showCheck(binding.imageCheck, bean)
        } else if (binding is ItemMainBookBinding) {
            binding.textName.text = bean.title
            binding.textProgress.text = progressText(bean.progress)
            loadCover(binding.imgCover, bean.cover, R.mipmap.book_cover_one, R.mipmap.book_cover_two)
            showCheck(binding.imageCheck, bean)
        }
    }

    private fun loadCover(imageView: ImageView, cover: String, defaultOne: Int, defaultTwo: Int) {
        when (cover) {
            "2" -> Glide.with(mContext).load(defaultTwo).into(imageView)
            "1", "" -> Glide.with(mContext).load(defaultOne).into(imageView)
            else -> Glide.with(mContext).load(File(cover)).error(defaultOne).into(imageView)
        }
    }

    private fun showCheck(imageView: ImageView, bean: BookshelfBean) {
        imageView.visibility = if (isEditing) View.VISIBLE else View.GONE
        imageView.setImageResource(if (bean.isCheck) R.mipmap.icon_check_blue else R.mipmap.icon_uncheck)
    }

    /** Reading progress as stored by the readers: a percentage, or a JSON record holding one. */
    private fun progressText(progress: String): String {
        if (progress.isEmpty()) return mContext.getString(R.string.un_read)
        val percent = progress.toDoubleOrNull() ?: runCatching {
            val json = JSONObject(progress)
            when {
                json.has("progress") -> json.getDouble("progress")
                json.has("processString") -> json.getString("processString").trimEnd('%').toDouble()
                else -> json.getJSONObject("locations").getDouble("totalProgression") * 100
            }
        }.getOrNull() ?: return mContext.getString(R.string.un_read)
        return if (percent >= 100) mContext.getString(R.string.read_completed) else "${percent.toInt()}%"
    }
}
