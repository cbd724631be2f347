package com.ralnelin.kredreader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.bean.RecycleBinBean
import com.ralnelin.kredreader.databinding.ItemRecyclebinBinding
import com.ralnelin.kredreader.util.CommonUtils
import com.ralnelin.kredreader.util.FileUtils

/**
 * Rows of the recycle bin; a check box in edit mode
 */
class RecycleBinAdapter : BaseAdapter<ItemRecyclebinBinding, RecycleBinBean>() {
    private var mEditing = false

    fun setEditing(editing: Boolean) {
        mEditing = editing
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CommonRvHolder(ItemRecyclebinBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CommonRvHolder<ItemRecyclebinBinding>, position: Int, binding: ItemRecyclebinBinding, bean: RecycleBinBean) {
        binding.textName.text = bean.title
        binding.textCreation.text = CommonUtils.formatDate(bean.creation)
        binding.textSize.text = mContext.getString(R.string.size, FileUtils.formatAccurateUnitFileSize(bean.fileSize))
        binding.textValid.visibility = View.GONE
        val cover: Any = when (bean.cover) {
            "1" -> R.mipmap.book_cover_one
            "2" -> R.mipmap.book_cover_two
            else -> bean.cover
        }
        Glide.with(mContext).load(cover).error(R.mipmap.book_cover_one).into(binding.imgCover)
        binding.imageCheck.visibility = if (mEditing) View.VISIBLE else View.GONE
        binding.imageCheck.setImageResource(if (bean.isCheck) R.mipmap.icon_check_blue else R.mipmap.icon_uncheck)
    }
}
