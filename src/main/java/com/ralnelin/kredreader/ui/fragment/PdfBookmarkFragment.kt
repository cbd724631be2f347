/*
 * Shows a PDF's bookmarks in a list and lets the user jump to, rename or delete one. Data comes
 * from two LiveData streams on the activity-scoped PdfReadViewModel: catalog entries go to the
 * adapter as thumbnails, and bookmark rows become its items. Tapping a row parses the row's stored
 * JSON into a PdfMarkBean and hands its page to the CallBack host. The row's "more" button opens a
 * small dialog whose actions call the view model's delete and rename methods.
 */
package com.ralnelin.kredreader.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.adapter.PdfBookMarkAdapter
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.bean.PdfMarkBean
import com.ralnelin.kredreader.databinding.FragmentBookmarkBinding
import com.ralnelin.kredreader.read.ui.UpLinearLayoutManager
import com.ralnelin.kredreader.read.ui.VMBaseFragment
import com.ralnelin.kredreader.read.utils.viewBindingFragment
import com.ralnelin.kredreader.read.utils.dpToPx
import com.ralnelin.kredreader.ui.viewmodel.PdfReadViewModel
import com.ralnelin.kredreader.widget.InputDialog
import org.json.JSONObject

class PdfBookmarkFragment : VMBaseFragment<PdfReadViewModel>(R.layout.fragment_bookmark),
    PdfBookMarkAdapter.Callback, BaseAdapter.OnItemOnclickListener {

    /**
     * Being activity-scoped, this instance is shared with the activity and any other fragment that
     * asks for it, so edits made here reach them too.
     */
    override val viewModel: PdfReadViewModel by activityViewModels()

    // the reader that opened the catalog dialog, found again after a recreation
    private val callBack get() = (requireParentFragment().parentFragment ?: requireActivity()) as CallBack

    private val binding by viewBindingFragment(FragmentBookmarkBinding::bind)
    private val mLayoutManager by lazy { UpLinearLayoutManager(requireContext()) }
    /**
     * Built on first use and given this fragment as its Callback, which is how moreClick below
     * gets called.
     */
    val adapter by lazy { PdfBookMarkAdapter(this) }

    interface CallBack {
        fun onGoBookMarkPage(page: Int)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.bookmarkLayout.recycleView.layoutManager = mLayoutManager
        binding.bookmarkLayout.recycleView.adapter = adapter
        adapter.setMContext(requireContext())
        // Both observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed and deliver the latest value again when it is recreated.
        viewModel.bookCatalog.observe(viewLifecycleOwner) {
            adapter.setThumbList(it)
        }
        viewModel.bookMark.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        adapter.setonItemOnclickListener(this)
        val imageView = binding.bookmarkLayout.relativeLayout.findViewById<ImageView>(R.id.image_default)
        imageView.setImageResource(R.mipmap.icon_default_bookmark)
    }

    override fun onItemOnclick(position: Int) {
        // The position is read against the adapter's current list, and bookInfo must hold valid
        // JSON or JSONObject throws.
        val data = adapter.data[position]
        val pdfMarkBean = PdfMarkBean.fromJSON(JSONObject(data.bookInfo))
        callBack.onGoBookMarkPage(pdfMarkBean.page)
    }

    override fun moreClick(position: Int) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.bookmark_more_popup)
        // Taps outside the dialog don't close it, so it closes through its buttons or the back
        // key.
        dialog.setCanceledOnTouchOutside(false)

        val buttonDelete = dialog.findViewById<TextView>(R.id.button_delete)
        buttonDelete.setOnClickListener {
            val id = adapter.data[position].id
            viewModel.deleteBookMark(id)
            dialog.dismiss()
        }

        val buttonRename = dialog.findViewById<TextView>(R.id.button_rename)
        buttonRename.setOnClickListener {
            // The rename prompt starts with an empty text field.
            val input = InputDialog(requireContext(), requireContext().getString(R.string.rename_bookmark), "")
            input.setOnInputListener(object : InputDialog.OnInputListener {
                override fun onSureClick(text: String) {
                    // The id is looked up only when the user confirms, using the position captured
                    // when the menu opened.
                    val id = adapter.data[position].id
                    viewModel.renameBookMark(id, text)
                }
            })
            input.show()
            // The options dialog closes right after the input dialog is shown, and the rename
            // still runs later through the listener.
            dialog.dismiss()
        }

        val buttonCancel = dialog.findViewById<TextView>(R.id.button_cancel)
        buttonCancel.setOnClickListener { dialog.dismiss() }

        val window = dialog.window
        if (window != null) {
            // 设置宽度为 250dp 并保持动态高度
            window.setGravity(Gravity.CENTER_VERTICAL) // 垂直居中
            // setLayout expects pixels, so the 250 dp width goes through dpToPx first.
            val width = 250.dpToPx()
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()
    }
}
