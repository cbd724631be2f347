package com.ralnelin.kredreader.read.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.PopupActionMenuBinding
import com.ralnelin.kredreader.databinding.ViewActionButtonBinding
import com.ralnelin.kredreader.read.config.SimpleAdapter
import com.ralnelin.kredreader.read.utils.gone

/** The actions on selected text: copy to the clipboard, share. */
class TextActionMenu(private val context: Context, private val callBack: CallBack) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding = PopupActionMenuBinding.inflate(LayoutInflater.from(context))
    // icon attribute of the theme, title, action
    private val actions = listOf(
        Triple(android.R.attr.actionModeCopyDrawable, context.getString(android.R.string.copy)) { copy() },
        Triple(android.R.attr.actionModeShareDrawable, context.getString(R.string.share)) { share() }
    )

    init {
        contentView = binding.root
        isOutsideTouchable = false
        binding.recyclerViewMore.gone()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = SimpleAdapter(R.layout.view_action_button, { actions.size }) { view, position ->
            val (attr, title, action) = actions[position]
            val item = ViewActionButtonBinding.bind(view).item
            val icons = context.obtainStyledAttributes(intArrayOf(attr))
            item.setImageDrawable(icons.getDrawable(0))
            icons.recycle()
            item.contentDescription = title
            item.setOnClickListener {
                action()
                callBack.onMenuActionFinally()
            }
        }
    }

    fun show(anchor: View, x: Int, y: Int) {
        if (isShowing) update(x, y, -1, -1) else showAtLocation(anchor, Gravity.TOP or Gravity.START, x, y)
    }

    private fun copy() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, callBack.selectedText))
        Toast.makeText(context, R.string.copy_complete, Toast.LENGTH_SHORT).show()
    }

    private fun share() {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, callBack.selectedText)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    }

    interface CallBack {
        val selectedText: String
        fun onMenuActionFinally()
    }
}
