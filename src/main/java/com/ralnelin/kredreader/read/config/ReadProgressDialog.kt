/*
 * A bottom panel with a seek bar that moves through the book, either across chapters or, when
 * AppConfig.changeProgress is set, across pages of the current chapter. onFragmentCreated
 * subscribes to the "closeDialog" bus event and then builds the views. Dragging the bar shows a
 * popup preview of the target chapter title or page text, and releasing it jumps there through the
 * activity's DialogCallBack or ReadBook. The activity is expected to implement DialogCallBack,
 * because every use of callBack goes through !!.
 */
package com.ralnelin.kredreader.read.config

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogReadProgressBinding
import com.ralnelin.kredreader.read.AppConfig
import com.ralnelin.kredreader.read.ReadBook
import com.ralnelin.kredreader.read.ReadMenu
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.read.utils.viewBindingFragment

class ReadProgressDialog : BaseDialogFragment(R.layout.dialog_read_progress) {


    val binding by viewBindingFragment(DialogReadProgressBinding::bind)
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawableResource(R.color.transparent)
            window.decorView.setPadding(0, 0, 0, 0)
            val attr = window.attributes
            attr.dimAmount = 0.0f
            attr.gravity = Gravity.BOTTOM
            // This assigns the flags outright rather than OR-ing them, so every flag set earlier
            // on the window is replaced by FLAG_NOT_FOCUSABLE alone.
            attr.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            attr.y = ReadMenu.menuHeight   //底部菜单的位置
            window.attributes = attr
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        observeBus()
        initView()
    }

    private var popupWindow: PopupWindow? = null
    private fun initView() = binding.run {

        // In chapter mode the range is the list's last index; for 120 chapters that is 0..119. In
        // page mode the bar keeps its current range when curTextChapter is null.
        if (!AppConfig.changeProgress) {
            seekReadPage.max = ReadBook.chapterList.size - 1
            seekReadPage.progress = ReadBook.durChapterIndex
        } else {
            ReadBook.curTextChapter?.let { book ->
                seekReadPage.max = book.pageSize - 1
                seekReadPage.progress = ReadBook.durPageIndex
            }
        }
        val contentView =  LayoutInflater.from(getContext()).inflate(R.layout.popup_chapter, null)
        // The last argument makes the popup focusable.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val mChapterTextView:TextView = contentView.findViewById(R.id.chapter_text)

        // In page mode, after changing chapter the bar is given the new chapter's page range and
        // reset to its first page. In chapter mode the bar is left unchanged.
        tvPre.setOnClickListener {
            ReadBook.moveToPrevChapter(true, false)
            if (AppConfig.changeProgress) {
                ReadBook.curTextChapter?.let { seekReadPage.max = it.pageSize - 1 }
                seekReadPage.progress = 0
            }
        }

        tvNext.setOnClickListener {
            ReadBook.moveToNextChapter(true)
            if (AppConfig.changeProgress) {
                ReadBook.curTextChapter?.let { seekReadPage.max = it.pageSize - 1 }
                seekReadPage.progress = 0
            }
        }

        seekReadPage.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!AppConfig.changeProgress) {
                    // This reads seekReadPage.progress rather than the progress parameter, which
                    // holds the same value. The text reads like "title 5/119": the chapter's own
                    // index over the last list index.
                    mChapterTextView.text = ReadBook.chapterList[seekReadPage.progress].title +
                            " " + ReadBook.chapterList[seekReadPage.progress].index + "/" + (ReadBook.chapterList.size - 1)
                } else {
                    // This skips the preview when the bar points past the chapter's last page.
                    // That can happen when max came from pageSize and pages holds fewer entries.
                    if (ReadBook.curTextChapter!!.pages.size - 1 >= seekBar!!.progress) {
                        mChapterTextView.text = ReadBook.curTextChapter!!.pages[seekBar.progress].let {
                            it.text.replace("\n", "").replace("\r", "").trim()
                        }
                    }
                }
                // This keeps the popup 50 px above the top of the progress layout, measured from
                // the bottom edge.
                popupWindow!!.update(0, binding.dialogProgressLayout.height + 50, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (!AppConfig.changeProgress)
                    mChapterTextView.text = ReadBook.chapterList[seekReadPage.progress].title +
                            " " + ReadBook.chapterList[seekReadPage.progress].index + "/" + (ReadBook.chapterList.size - 1)
                else
                    mChapterTextView.text = ReadBook.curTextChapter!!.pages[ReadBook.durPageIndex].let {
                        it.text.replace("\n", "").replace("\r", "").trim()
                    }
                // The popup is shown with the same bottom offset used in onProgressChanged, so
                // later update calls do not move it vertically.
                popupWindow!!.showAtLocation(view, Gravity.BOTTOM, 0, binding.dialogProgressLayout.height + 50)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                popupWindow!!.dismiss()
                if (!AppConfig.changeProgress) {
                    // This jumps to the chapter's index field, not to the bar position, starting
                    // at position 0 in that chapter.
                    callBack!!.skipToChapter(ReadBook.chapterList[seekReadPage.progress].index, 0)
                } else {
                    ReadBook.skipToPage(seekBar!!.progress)
                }
            }
        })
    }

    /**
     * 监听关闭对话框事件
     */
    private fun observeBus() {
        // The observer is tied to this fragment's lifecycle. Event 0 only closes the dialog, event
        // 1 also hides the menu, and any other value is ignored.
        LiveEventBus.get("closeDialog", Int::class.javaObjectType).observe(this) {
            when (it) {
                0->{
                    dialog!!.dismiss()
                }
                1-> {
                    dialog!!.dismiss()
                    callBack!!.hideMenu()
                }
                else->{

                }
            }
        }
    }

    private val callBack: DialogCallBack? get() = activity as? DialogCallBack?


    override fun onDismiss(dialog: DialogInterface) {
        // The activity's read-aloud view is refreshed before the base dismissal runs.
        callBack!!.updateReadAloudViewStatus()
        super.onDismiss(dialog)
    }




}
