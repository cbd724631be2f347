/*
 * Binds QR-code share records to rows that show the title, relative creation time, formatted size
 * and remaining validity. The validity text turns grey once validTime is no longer in the future.
 * The cover is a cover.jpg file in the bookshelf directory derived from contentArr, with a bundled
 * cover as fallback. The owner sets isEditing to switch the check-image visibility and row
 * padding.
 */
package com.ralnelin.kredreader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.bean.QrCodeShareBean
import com.ralnelin.kredreader.databinding.ItemRecyclebinBinding
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.TimeUtils
import java.io.File
import splitties.views.setPaddingDp

class QrcodeShareAdapter : BaseAdapter<ItemRecyclebinBinding, QrCodeShareBean>() {

    /**
     * This flag is read only while binding, so bound rows keep their old layout until they are
     * rebound.
     */
    var isEditing: Boolean = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemRecyclebinBinding> {
        return CommonRvHolder(ItemRecyclebinBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemRecyclebinBinding>,
        position: Int,
        binding: ItemRecyclebinBinding,
        bean: QrCodeShareBean
    ) {

        binding.textName.text = bean.contentTitle
        binding.textCreation.text = TimeUtils.timeCompare(App.myApplication, bean.createTime)
        val size: String =
            FileUtils.formatAccurateUnitFileSize(bean.contentSize)
        binding.textSize.text = "大小: $size"
        binding.textValid.text = TimeUtils.formatRemainingTime(mContext, (bean.validTime))

        // validTime is compared with System.currentTimeMillis(), so it is an epoch-millisecond
        // expiry; a value equal to now already counts as expired.
        if (bean.validTime <= System.currentTimeMillis()) {
            binding.textValid.setTextColor(mContext.getColor(R.color.search_hint_font_color))
        } else {
            binding.textValid.setTextColor(mContext.getColor(R.color.progress))
        }

        binding.let {
            val file: File =
                File(FileUtils.getBookshelfDir(mContext, bean.contentArr) + "/cover.jpg")
            if (file.exists()) {
                Glide.with(mContext).load(file).into(it.imgCover)
            } else {
                Glide.with(mContext).load(R.mipmap.book_cover_one).into(it.imgCover)
            }
            // In edit mode the left padding drops from 16dp to 0 so the visible check image takes
            // that space; the other sides stay at 8, 16 and 8dp.
            if (isEditing) {
                it.imageCheck.visibility = View.VISIBLE
                it.layoutRecycle.setPaddingDp(0, 8, 16, 8)
            } else {
                binding.imageCheck.visibility = View.GONE
                binding.layoutRecycle.setPaddingDp(16, 8, 16, 8)
            }
            // The check image is set in both modes, so a recycled view always matches this bean's
            // isCheck when it is shown.
            if (bean.isCheck) {
                binding.imageCheck.setImageResource(R.mipmap.icon_check_blue)
            } else {
                binding.imageCheck.setImageResource(R.mipmap.icon_uncheck)
            }
        }
    }
}
