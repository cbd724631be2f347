package com.ralnelin.kredreader.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.databinding.DialogSelectCoverBinding
import com.ralnelin.kredreader.manager.BookDBManager
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.manager.GroupDBManager
import com.ralnelin.kredreader.runInIo
import org.greenrobot.eventbus.EventBus

object DialogUtil {

    // asks before a browsed file is imported
    fun ImportFileDialog(context: Context, fileName: String, onSure: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context).setTitle(R.string.import_file).setMessage(fileName)
            .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.sure, onSure).show()
    }

    fun addBookShelfSuccessDialog(context: Context) {
        AlertDialog.Builder(context).setTitle(R.string.add_bookshelf_title).setMessage(R.string.add_bookshelf_info)
            .setPositiveButton(R.string.sure, null).show()
    }

    /**
     * Cover of a book or group: default cover 1 / 2 ("1" / "2") or a picture from the album
     */
    fun selectCoverDialog(context: Context, bean: BookshelfBean) {
        val binding = DialogSelectCoverBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val isGroup = bean.type == 0
        binding.coverOne.setImageResource(if (isGroup) R.mipmap.group_cover_one else R.mipmap.book_cover_one)
        binding.coverTwo.setImageResource(if (isGroup) R.mipmap.group_cover_two else R.mipmap.book_cover_two)
        binding.defaultCover1.setImageResource(if (bean.cover == "1") R.mipmap.radio_button_select else R.mipmap.radio_button_unselect)
        binding.defaultCover2.setImageResource(if (bean.cover == "2") R.mipmap.radio_button_select else R.mipmap.radio_button_unselect)
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        val setDefaultCover = { cover: String ->
            dialog.dismiss()
            runInIo {
                if (isGroup) GroupDBManager.modifyCover(bean.groupUuid, cover) else BookDBManager.modifyCover(bean.bookUuid, cover)
                EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_BOOKSHELF))
            }
        }
        listOf(binding.coverOne, binding.defaultCover1).forEach { it.setOnClickListener { setDefaultCover("1") } }
        listOf(binding.coverTwo, binding.defaultCover2).forEach { it.setOnClickListener { setDefaultCover("2") } }
        binding.selectCoverButton.setOnClickListener {
            dialog.dismiss()
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(MyPictureSelectorStyle.getPictureSelectorStyle(context))
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.isNotEmpty()) BookshelfManager.resetCover(context, bean, result[0])
                    }

                    override fun onCancel() {}
                })
        }
        dialog.show()
    }
}
