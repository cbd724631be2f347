package com.ralnelin.kredreader.read.ui.toc

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.databinding.FragmentChapterListBinding
import com.ralnelin.kredreader.read.ReadBook
import com.ralnelin.kredreader.read.config.DialogCallBack
import com.ralnelin.kredreader.read.ui.UpLinearLayoutManager
import com.ralnelin.kredreader.read.ui.VMBaseFragment
import com.ralnelin.kredreader.read.utils.viewBindingFragment

// 目录Fragment: lists the chapters, tapping one jumps there
class ChapterListFragment : VMBaseFragment<TocViewModel>(R.layout.fragment_chapter_list) {

    override val viewModel by activityViewModels<TocViewModel>()
    private val binding by viewBindingFragment(FragmentChapterListBinding::bind)
    private val mLayoutManager by lazy { UpLinearLayoutManager(requireContext()) }
    private val adapter = ChapterListAdapter()
    private val callBack: DialogCallBack? get() = activity as? DialogCallBack

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        adapter.setMContext(requireContext())
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
        adapter.setonItemOnclickListener(object : BaseAdapter.OnItemOnclickListener {
            override fun onItemOnclick(position: Int) {
                callBack?.skipToChapter(adapter.data[position].index, 0)
                LiveEventBus.get<Int>("closeDialog").post(1)
            }
        })
        binding.ivChapterTop.setOnClickListener { mLayoutManager.scrollToPositionWithOffset(0, 0) }
        binding.ivChapterBottom.setOnClickListener {
            mLayoutManager.scrollToPositionWithOffset((adapter.itemCount - 1).coerceAtLeast(0), 0)
        }
        binding.ivChapterPosition.setOnClickListener {
            mLayoutManager.scrollToPositionWithOffset(ReadBook.durChapterIndex, 0)
        }
        viewModel.bookData.observe(viewLifecycleOwner) {
            adapter.durChapterIndex = ReadBook.durChapterIndex
            adapter.setData(ReadBook.chapterList)
            mLayoutManager.scrollToPositionWithOffset(ReadBook.durChapterIndex, 0)
        }
    }
}
