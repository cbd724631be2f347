package com.ralnelin.kredreader.widget

import android.content.Context
import android.util.AttributeSet
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.util.SPUtils

/**
 * The PDF reader's menu: the picture reader's menu with a catalog (pages and bookmarks) button. The
 * page-scroll preference belongs to PdfReadViewModel, which toggles it in onFlipPage.
 */
class PdfReadMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : PhotoReadMenu(context, attrs) {

    override var photoPageScroll: Boolean
        get() = SPUtils("PDF_PAGE_SCROLL", false).getSharePreferences("PDF_PAGE_SCROLL", false)
        set(value) {}

    init {
        binding.ivCatalog.setImageResource(R.mipmap.ic_book_chapter)
        binding.tvCatalog.setText(R.string.chapter_list)
    }

    interface CallBack : PhotoReadMenu.CallBack {
        override fun onBack() {}
    }

    companion object {
        @JvmStatic
        fun getMenuHeight() = PhotoReadMenu.menuHeight
    }
}
