/*
 * Shows the PDF's pages as a three-column grid catalog from the activity-scoped PdfReadViewModel,
 * highlighting and scrolling to the page passed in the arguments. Setup runs in a fixed order: the
 * recycler view and adapter are configured, then the top, current and bottom jump buttons, then
 * the bookCatalog observer, whose every emission replaces the list and reselects mCurrPage. A tap
 * reselects the item and hands that item's own position to the CallBack host, which is the
 * grandparent fragment or, failing that, the activity.
 */
package com.ralnelin.kredreader.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.adapter.PdfCatalogAdapter
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.bean.PdfImageItem
import com.ralnelin.kredreader.databinding.FragmentChapterListBinding
import com.ralnelin.kredreader.read.utils.viewBindingFragment
import com.ralnelin.kredreader.read.ui.VMBaseFragment
import com.ralnelin.kredreader.ui.viewmodel.PdfReadViewModel

class PdfChapterListFragment : VMBaseFragment<PdfReadViewModel>(R.layout.fragment_chapter_list), BaseAdapter.OnItemOnclickListener {

    // 通过 activityViewModels 获取 PdfReadViewModel 实例
    override val viewModel: PdfReadViewModel by activityViewModels()

    // the reader that opened the catalog dialog, found again after a recreation; the page it was on, in the arguments
    private val mCallBack get() = (requireParentFragment().parentFragment ?: requireActivity()) as CallBack
    private var mCatalogList = ArrayList<PdfImageItem>()
    /**
     * Read anew on each access; requireArguments throws if the fragment has no arguments, and a
     * missing "currPage" key gives 0.
     */
    private val mCurrPage get() = requireArguments().getInt("currPage")

    private val binding by viewBindingFragment<FragmentChapterListBinding>()
    /**
     * Three columns, so mCurrPage is used as an item index, not a row index.
     */
    private val mLayoutManager by lazy { GridLayoutManager(requireContext(),3) }
    private val mAdapter by lazy { PdfCatalogAdapter() }

    override fun observeLiveBus() {

    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding
        initRecyclerView()
        initView()
        initBook()
    }

    private fun initRecyclerView() {
        binding.recyclerView.run {
            trackColor = Color.TRANSPARENT // 关闭滑动背景色
            handleColor = context.getColor(R.color.scroll_handle_color)   // 滑动杆颜色
            bubbleColor = context.getColor(R.color.scroll_handle_color)
        }
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = mAdapter
        mAdapter.setMContext(requireContext())
        mAdapter.setonItemOnclickListener(this)
    }

    private fun initView() {
        binding.apply {
            //跳转开头
            ivChapterTop.setOnClickListener {
                // Offset 0 places item 0 flush with the top of the list.
                mLayoutManager.scrollToPositionWithOffset(0,0)
            }
            ivChapterPosition.setOnClickListener {
                // Before the catalog arrives the adapter is empty, so there is nothing to scroll
                // to.
                if (mAdapter.itemCount>0){
                    mLayoutManager.scrollToPositionWithOffset(mCurrPage,0)
                }
            }
            //跳转末尾
            ivChapterBottom.setOnClickListener {
                if (mAdapter.itemCount>0) {
                    mLayoutManager.scrollToPositionWithOffset(mAdapter.itemCount - 1, 0)
                }
            }
        }
    }

    private fun initBook() {
        viewModel.bookCatalog.observe(viewLifecycleOwner) {
            // The reference is replaced, not filled in place, so onItemOnclick indexes exactly the
            // list the adapter was given.
            mCatalogList = it
            mAdapter.setData(mCatalogList)
            mAdapter.setDefSelect(mCurrPage)
            mLayoutManager.scrollToPositionWithOffset(mCurrPage,0)
        }
    }

    override fun onItemOnclick(position: Int) {
        mAdapter.setDefSelect(position)
        // Sends the item's stored position rather than the grid index, e.g. tapping index 4 sends
        // mCatalogList[4].position.
        mCallBack.onGoCatalogPage(mCatalogList[position].position)
    }

    /**
     * Implemented by whichever object mCallBack resolves to, else the cast fails.
     */
    interface CallBack {
        fun onGoCatalogPage(position: Int)
    }
}
