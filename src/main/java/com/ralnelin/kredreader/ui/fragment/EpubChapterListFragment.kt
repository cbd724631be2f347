/*
 * Shows the EPUB table of contents as a scrollable list, marks the chapter being read and passes
 * taps back to the reader. On creation it sets up the list and its three jump buttons, then loads
 * a copy of the view model's catalog and watches the current chapter to select and scroll to its
 * entry. A tap looks up the tapped Link and hands it to the catalog listener.
 */
package com.ralnelin.kredreader.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.adapter.EpubCatalogAdapter
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.databinding.FragmentChapterListBinding
import com.ralnelin.kredreader.read.ui.UpLinearLayoutManager
import com.ralnelin.kredreader.read.ui.VMBaseFragment
import com.ralnelin.kredreader.read.utils.viewBindingFragment
import com.ralnelin.kredreader.ui.viewmodel.ReadViewModel
import kotlinx.coroutines.launch
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.indexOfFirstWithHref

class EpubChapterListFragment :
    VMBaseFragment<ReadViewModel>(R.layout.fragment_chapter_list), BaseAdapter.OnItemOnclickListener {

    /**
     * Scoped to the activity, so it shares catalogList and currChapter with the reader that owns
     * this screen.
     */
    override val viewModel: ReadViewModel by activityViewModels()

    // the reader that opened the catalog dialog, found again after a recreation
    private val mOnCatalogListener get() = (requireParentFragment().parentFragment ?: requireActivity()) as OnCatalogListener

    private val binding by viewBindingFragment(FragmentChapterListBinding::bind)
    /**
     * List position of the chapter being read; stays 0 until a current chapter's href is found in
     * the list, so the position button scrolls to the top until then.
     */
    private var durChapterIndex = 0

    private val mLayoutManager by lazy {
        UpLinearLayoutManager(requireContext())
    }
    private val adapter:EpubCatalogAdapter by lazy { EpubCatalogAdapter() }

    override fun observeLiveBus() {

    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding
        initRecyclerView()
        initView()
        initBook()
    }

    private fun initRecyclerView() {
        binding.recyclerView?.run {
            setTrackColor(Color.TRANSPARENT)
            setHandleColor(context.getColor(R.color.scroll_handle_color))
            setBubbleColor(context.getColor(R.color.scroll_handle_color))
        }
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
        adapter.setonItemOnclickListener(this)
    }

    private fun initView() {
        binding.ivChapterTop.setOnClickListener {
                mLayoutManager.scrollToPositionWithOffset(0, 0)
        }
        binding.ivChapterPosition.setOnClickListener {
            // On an empty list there is no row to scroll to.
            if (adapter.itemCount > 0) {
                mLayoutManager.scrollToPositionWithOffset(durChapterIndex, 0)
            }
        }
        binding.ivChapterBottom.setOnClickListener {
            // Without this check an empty list would give position -1.
            if (adapter.itemCount > 0) {
                mLayoutManager.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
            }

        }

    }

    private fun initBook() {
        lifecycleScope.launch {

            // A copy, so later changes to viewModel.catalogList do not alter the rows the adapter
            // holds.
            val list: MutableList<Link> = ArrayList(viewModel.catalogList);
            adapter.setData(list)
            adapter.setMContext(requireActivity())
            // Tied to the view's lifecycle, so updates stop when the view is destroyed and a
            // recreated view does not add a second observer.
            viewModel.currChapter.observe(viewLifecycleOwner){
                val index = list.indexOfFirstWithHref(it.href)
                // Null when no catalog entry has this href; selection and scroll position are then
                // left as they were.
                if (index != null) {
                    adapter.setDefSelect(index)
                    durChapterIndex = index
                    mLayoutManager.scrollToPositionWithOffset(durChapterIndex, 0)
                }
            }

        }
    }


    interface OnCatalogListener{
        fun onGoCatalogPage(link: Link)
    }


    /**
     * position comes from the adapter, so it indexes the same data list the rows were built from.
     */
    override fun onItemOnclick(position: Int) {
        mOnCatalogListener.onGoCatalogPage(adapter.data[position])
    }

}
