/*
 * Shows the current book's bookmarks as a list in the table-of-contents screen and lets the user
 * jump to, delete or rename one. The list is filled once from the shared TocViewModel when the
 * fragment is created. A tap asks the host activity to move the reader to that bookmark and posts
 * a close event. The options dialog changes three things by the same position: the view model's
 * idList, the database row and the adapter item, so idList must stay in the adapter's order.
 */
package com.ralnelin.kredreader.read.ui.toc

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
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.bean.TxtBookMark
import com.ralnelin.kredreader.databinding.FragmentBookmarkBinding
import com.ralnelin.kredreader.manager.BookMarkDbManager
import com.ralnelin.kredreader.read.ReadBook
import com.ralnelin.kredreader.read.config.DialogCallBack
import com.ralnelin.kredreader.read.entity.Bookmark
import com.ralnelin.kredreader.read.ui.UpLinearLayoutManager
import com.ralnelin.kredreader.read.ui.VMBaseFragment
import com.ralnelin.kredreader.read.utils.GSON
import com.ralnelin.kredreader.read.utils.viewBindingFragment
import com.ralnelin.kredreader.read.utils.dpToPx
import com.ralnelin.kredreader.widget.InputDialog

// 书签Fragment
class BookmarkFragment() : VMBaseFragment<TocViewModel>(R.layout.fragment_bookmark),
    BookmarkAdapter.Callback {

    //所属的activity
    override val viewModel by activityViewModels<TocViewModel>()
    private val binding by viewBindingFragment<FragmentBookmarkBinding>()
    /**
     * Lazy so requireContext is only reached after the fragment is attached.
     */
    private val mLayoutManager by lazy { UpLinearLayoutManager(requireContext()) }
    val adapter by lazy { BookmarkAdapter(requireContext(), this) }
    private var durChapterIndex = 0
    /**
     * Null when the host activity does not implement DialogCallBack; onItemClick dereferences it
     * with !! and would throw then.
     */
    private val callBack: DialogCallBack? get() = activity as? DialogCallBack

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
        initBookMark()
    }

    private fun initRecyclerView() {
        binding.bookmarkLayout.recycleView.layoutManager = mLayoutManager
        binding.bookmarkLayout.recycleView.adapter = adapter
        // 设置默认图片
        binding.bookmarkLayout.relativeLayout.findViewById<ImageView>(R.id.image_default)
            .setImageResource(R.mipmap.icon_default_bookmark)
    }


    private fun initBookMark() {
        durChapterIndex = ReadBook.durChapterIndex
        adapter.setItems(viewModel.getBookMark())
        //智能刷新框架
        binding.bookmarkLayout.apply {
            setEnableLoadMore(false)
            // Pull-to-refresh ends at once without reloading, so the list only changes through the
            // dialog actions below.
            setOnRefreshListener { finishRefresh() }
        }
    }

    //实现BookmarkAdapter接口回调，书签被点击，跳转至章节界面
    override fun onItemClick(bookmark: Bookmark, position: Int) {
        //实现跳转章节
        callBack!!.skipToChapter(bookmark.chapterIndex, bookmark.chapterPos)
        //关闭弹出窗
        LiveEventBus.get<Int>("closeDialog").post(1);
    }

    // 书签popMenu被点击
    override fun moreClick(position: Int) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.bookmark_more_popup)
        // Touching outside does not close it; the three buttons each call dismiss.
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<TextView>(R.id.button_delete).setOnClickListener {
            // position was captured when this dialog opened; idList and the adapter are shortened
            // together so later positions stay aligned.
            val id = viewModel.idList[position] // 书签的id
            BookMarkDbManager.delete(id.toLong())
            viewModel.idList.remove(id)
            adapter.removeItem(position)
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.button_rename).setOnClickListener {
            // 请求重命名，调用自定义输入框
            val context = requireContext()
            val title = requireContext().getString(R.string.rename_bookmark)
            val inputDialog = InputDialog(context, title, "")
            inputDialog.setOnInputListener(object : InputDialog.OnInputListener {
                override fun onSureClick(input: String) {
                    // Looked up when the user confirms, not when the dialog opened.
                    val id = viewModel.idList[position]
                    // 获取当前书签的数据
                    val entity = BookMarkDbManager.queryBookMarkById(id.toLong())

                    // bookInfo holds a JSON TxtBookMark; if it is null or fails to parse, its name
                    // is left unchanged but the entity is still saved and the list row still shows
                    // the new name.
                    entity.bookInfo?.let {
                        GSON.runCatching {
                            val type = object : TypeToken<TxtBookMark>() {}.type
                            this.fromJson<TxtBookMark>(it, type) as TxtBookMark
                        }.onSuccess {
                            it.name = input
                            entity.bookInfo = GSON.toJson(it)
                        }
                    }

                    BookMarkDbManager.update(entity)

                    // The new text goes into chapterName, so the row shows it in place of the
                    // chapter title.
                    val item: Bookmark = adapter.getItem(position)!!
                    item.chapterName = input
                    adapter.setItem(position, item)
                }
            })
            inputDialog.show()
            // The options dialog closes as the input dialog opens; onSureClick runs later, once
            // the user confirms.
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.button_cancel).setOnClickListener {
            dialog.dismiss()
        }

        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER_VERTICAL) // 设置居中
            // 设置布局参数（宽度250dp，高度自适应内容）
            window.setLayout(250.dpToPx(), WindowManager.LayoutParams.WRAP_CONTENT)
            // Transparent so the window frame adds no background around the popup layout.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()
    }

}
