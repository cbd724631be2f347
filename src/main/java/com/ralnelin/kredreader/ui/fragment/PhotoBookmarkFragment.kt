/*
 * Shows the photo reader's bookmarks in a list and lets the user jump to, delete or rename one.
 * The fragment observes bookMark on the shared PhotoReaderViewModel to refill the adapter, and
 * sends edits back through the view model's delete and rename calls. A tap on a row parses that
 * bookmark's stored JSON into a PhotoMarkBean and passes its progress to CallBack. The more button
 * opens a small dialog whose actions work on the row at the tapped position.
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
import com.ralnelin.kredreader.adapter.PhotoBookMarkAdapter
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.bean.PhotoMarkBean
import com.ralnelin.kredreader.databinding.FragmentBookmarkBinding
import com.ralnelin.kredreader.read.ui.UpLinearLayoutManager
import com.ralnelin.kredreader.read.ui.VMBaseFragment
import com.ralnelin.kredreader.read.utils.viewBindingFragment
import com.ralnelin.kredreader.read.utils.dpToPx
import com.ralnelin.kredreader.ui.viewmodel.PhotoReaderViewModel
import com.ralnelin.kredreader.widget.InputDialog
import org.json.JSONObject

class PhotoBookmarkFragment :
    VMBaseFragment<PhotoReaderViewModel>(R.layout.fragment_bookmark), PhotoBookMarkAdapter.Callback, BaseAdapter.OnItemOnclickListener {
    
    /**
     * activityViewModels gives this fragment the same view model instance as its activity and any
     * other fragment obtained the same way.
     */
    override val viewModel: PhotoReaderViewModel by activityViewModels()

    // the reader that opened the catalog dialog, found again after a recreation
    private val callBack get() = (requireParentFragment().parentFragment ?: requireActivity()) as CallBack
    
    private val binding by viewBindingFragment<FragmentBookmarkBinding>()
    
    private val mLayoutManager: UpLinearLayoutManager by lazy { UpLinearLayoutManager(requireContext()) }
    internal val adapter: PhotoBookMarkAdapter by lazy { PhotoBookMarkAdapter(this) }
    
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
    }
    
    private fun initRecyclerView() {
        binding.bookmarkLayout.recycleView.layoutManager = mLayoutManager
        binding.bookmarkLayout.recycleView.adapter = adapter
        adapter.mContext = requireContext()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; each emission
        // replaces the adapter's whole list.
        viewModel.bookMark.observe(viewLifecycleOwner) {
            adapter.data = it
        }
        adapter.setonItemOnclickListener(this)
        binding.bookmarkLayout.relativeLayout.findViewById<ImageView>(R.id.image_default).setImageResource(R.mipmap.icon_default_bookmark)
    }
    
    /**
     * Implemented by the grandparent fragment or, if there is none, the activity; callBack casts
     * without a check, so anything else throws ClassCastException.
     */
    interface CallBack {
        fun onGoBookMarkPage(page: Double)
    }
    
    override fun onItemOnclick(position: Int) {
        val item = adapter.data[position]
        // bookInfo must hold JSON object text, since JSONObject throws JSONException otherwise;
        // only progress is used, widened to Double.
        val markBean = PhotoMarkBean.fromJSON(JSONObject(item.bookInfo))
        callBack.onGoBookMarkPage(markBean.progress.toDouble())
    }
    
    override fun moreClick(position: Int) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.bookmark_more_popup)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.button_delete).setOnClickListener {
            // position was captured when the dialog opened, while adapter.data is read at click
            // time.
            viewModel.deleteBookMark(adapter.data[position].id)
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.button_rename).setOnClickListener {
            // The input starts empty rather than with the bookmark's current name.
            val inputDialog = InputDialog(requireContext(), requireContext().getString(R.string.rename_bookmark), "")
            inputDialog.setOnInputListener(object : InputDialog.OnInputListener {
                override fun onSureClick(input: String) {
                    viewModel.renameBookMark(adapter.data[position].id, input)
                }
            })
            inputDialog.show()
            // The menu closes as soon as the input dialog appears; the rename runs only if
            // onSureClick fires.
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.button_cancel).setOnClickListener {
            dialog.dismiss()
        }

        val window = dialog.window
        window?.apply {
            setGravity(Gravity.CENTER_VERTICAL) // 居中显示
            setLayout(250.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT) // 宽度固定250dp，高度自适应
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置背景为透明
        }
        dialog.show()
    }
}
