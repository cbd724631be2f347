/*
 * Lists the open book's bookmarks from the activity-scoped ReadViewModel and lets the user jump to
 * one, delete it or rename it. The bookMark LiveData feeds the adapter, so the view model is the
 * only source of the shown list. A tap parses the stored JSON into a Readium Locator and passes it
 * to the CallBack host. The per-item "more" action opens a small dialog whose buttons call back
 * into the view model.
 */
package com.ralnelin.kredreader.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.adapter.EpubBookMarkAdapter
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.bean.EpubMarkBean
import com.ralnelin.kredreader.databinding.FragmentBookmarkBinding
import com.ralnelin.kredreader.read.ui.UpLinearLayoutManager
import com.ralnelin.kredreader.read.ui.VMBaseFragment
import com.ralnelin.kredreader.read.utils.viewBindingFragment
import com.ralnelin.kredreader.read.utils.dpToPx
import com.ralnelin.kredreader.ui.viewmodel.ReadViewModel
import com.ralnelin.kredreader.widget.InputDialog
import org.json.JSONObject
import org.readium.r2.shared.publication.Locator

class EpubBookmarkFragment : VMBaseFragment<ReadViewModel>(R.layout.fragment_bookmark),EpubBookMarkAdapter.Callback,BaseAdapter.OnItemOnclickListener{

    interface CallBack{
        fun onGoBookMarkPage(locator: Locator)
    }

    /**
     * activityViewModels returns the activity's instance, so this list shares state with the
     * reader and its other fragments.
     */
    override val viewModel: ReadViewModel by activityViewModels()

    // the reader that opened the catalog dialog, found again after a recreation
    private val callBack get() = (requireParentFragment().parentFragment ?: requireActivity()) as CallBack

    private val binding by viewBindingFragment<FragmentBookmarkBinding>()

    private val mLayoutManager: UpLinearLayoutManager by lazy { UpLinearLayoutManager(requireContext()) }
    internal val adapter: EpubBookMarkAdapter by lazy { EpubBookMarkAdapter(this) }
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    private fun initRecyclerView(){
        with(binding.bookmarkLayout){
            recycleView.layoutManager=mLayoutManager
            recycleView.adapter=adapter
            adapter.setMContext(requireContext())
            // Each emission replaces the adapter's whole list. Observing on viewLifecycleOwner
            // stops updates once this fragment's view is destroyed.
            viewModel.bookMark.observe(viewLifecycleOwner) { data ->
                adapter.setData(data)
            }
            adapter.setonItemOnclickListener(this@EpubBookmarkFragment)
            relativeLayout.findViewById<ImageView>(R.id.image_default).setImageResource(R.mipmap.icon_default_bookmark)
        }
    }

    override fun onItemOnclick(position: Int) {
        val bookMarkEntity=adapter.data[position]
        // bookInfo is a JSON object, and its progress field is itself a JSON string of a Locator,
        // so two layers are parsed.
        val jsonObject=JSONObject(bookMarkEntity.bookInfo)
        val mBookMark=EpubMarkBean.fromJSON(jsonObject)
        val origin = JSONObject(mBookMark.progress)
        callBack.onGoBookMarkPage(Locator.fromJSON(origin)!!)
    }

    override fun moreClick(position: Int) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.bookmark_more_popup)
        // Touches outside the dialog do not close it, so it is closed by its buttons.
        dialog.setCanceledOnTouchOutside(false)

        // 设置按钮点击事件
        val deleteButton: TextView = dialog.findViewById(R.id.button_delete)
        deleteButton.setOnClickListener {
            // 处理删除操作
            viewModel.deleteBookMark(adapter.data[position].id)
            dialog.dismiss()
        }

        val renameButton: TextView = dialog.findViewById(R.id.button_rename)
        renameButton.setOnClickListener {
            // 处理重命名操作
            InputDialog(requireContext(), requireContext().getString(R.string.rename_bookmark),"").apply {
                setOnInputListener(object :InputDialog.OnInputListener{
                    override fun onSureClick(input: String) {
                        viewModel.renameBookMark(adapter.data[position].id,input)
                    }
                })
            }.show()
            // Closes the menu at once while the input dialog stays on screen.
            dialog.dismiss()
        }

        val cancelButton: TextView = dialog.findViewById(R.id.button_cancel)
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // 设置对话框窗口的位置、大小和背景
        dialog.window?.apply {
            setGravity(Gravity.CENTER_VERTICAL) // 设置对话框垂直居中
            // 250 dp is converted to pixels for the width; the height follows the content.
            setLayout(250.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT) // 宽度250dp，高度自适应
            // Replaces the default window background with a transparent one, so only the layout's
            // own drawing shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // 显示对话框
        dialog.show()
    }

}
