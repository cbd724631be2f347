package com.ralnelin.kredreader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.databinding.PhotoRecyclebinBinding
import java.io.File

/** Pages of the picture reader's ViewPager2: one picture file per page. */
class PhotoAdapter : BaseAdapter<PhotoRecyclebinBinding, File>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<PhotoRecyclebinBinding> =
        CommonRvHolder(PhotoRecyclebinBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: CommonRvHolder<PhotoRecyclebinBinding>, position: Int,
        binding: PhotoRecyclebinBinding, bean: File
    ) {
        Glide.with(mContext).load(bean).error(R.mipmap.ic_launcher).into(binding.photoImage)
    }

    fun setOnPhotoAdapterListener(listener: OnPhotoAdapterListener) {
        setonItemOnclickListener(object : BaseAdapter.OnItemOnclickListener {
            override fun onItemOnclick(position: Int) = listener.onImageClick(position, data[position])
        })
    }

    interface OnPhotoAdapterListener {
        fun onImageClick(position: Int, bean: File)
    }
}
