/*
 * Imports shared files and gallery images into the resource database. A share intent is routed by
 * its action to a single-stream or multi-stream handler, and the gallery path opens an image
 * picker and handles its result. Each path shows a progress dialog on the main thread and does the
 * copying and inserting on the IO dispatcher. It then dismisses the dialog and posts a
 * START_RESOURCE event so that listeners can refresh.
 */
package com.ralnelin.kredreader.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.util.CopyFileByUri
import com.ralnelin.kredreader.util.GlideEngine
import com.ralnelin.kredreader.util.MyLogUtils
import com.ralnelin.kredreader.util.MyPictureSelectorStyle
import com.ralnelin.kredreader.widget.ProgressDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class ImportManager {

    companion object {
        /**
         * Intents with a null type, or with any action other than send or send-multiple, are
         * ignored without feedback.
         */
        fun handlerFile(context: Context, intent: Intent) {
            val action: String? = intent.action
            val type: String? = intent.type
            if (Intent.ACTION_SEND == action && type != null) {
                handlerSingleFile(context, intent)
            } else if (Intent.ACTION_SEND_MULTIPLE == action && type != null) {
                handlerMoreFile(context, intent)
            }
        }

        fun handlerSingleFile(context: Context, intent: Intent) {
            // The non-null assertion throws if the share carries no EXTRA_STREAM, before any
            // dialog is shown.
            val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            MyLogUtils.e(uri.toString())
            // The dialog is created, shown and dismissed on Main, and only the copy and insert
            // move to IO, so the dialog calls stay on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                val dialog = ProgressDialog(context)
                dialog.show()
                dialog.setInfo(context.getString(R.string.import_info))
                withContext(Dispatchers.IO) {
                    // If copying yields null, the insert is skipped, but the dialog is still
                    // dismissed and the event is still posted.
                    CopyFileByUri.getResourcesBean(context, uri)?.let {
                        ResourcesDBManager.insertEntity(it)
                    }
                }

                dialog.dismiss()
                EventBus.getDefault().post(MessageEvent(MessageEvent.START_RESOURCE))
            }
        }

        fun handlerMoreFile(context: Context, intent: Intent) {
            val uris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
            // An empty list skips everything, so no dialog appears and no event is posted.
            if (uris.size != 0) {
                CoroutineScope(Dispatchers.Main).launch {
                    val dialog = ProgressDialog(context)
                    dialog.show()
                    dialog.setInfo(context.getString(R.string.import_info))
                    withContext(Dispatchers.IO) {
                        // URIs are copied and inserted one at a time in list order. A null result
                        // skips only that URI, so with three URIs where the second fails, the
                        // first and third are still inserted.
                        for (i in uris.indices) {
                            CopyFileByUri.getResourcesBean(context, uris[i])?.let {
                                ResourcesDBManager.insertEntity(it)
                            }
                        }
                    }
                    dialog.dismiss()
                    EventBus.getDefault().post(MessageEvent(MessageEvent.START_RESOURCE))
                }
            }
        }

        fun checkPictureInPhotoAlbum(context: Context) {
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(MyPictureSelectorStyle.getPictureSelectorStyle(context))
                .setSelectionMode(0)
                .forResult(object :
                    OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // An empty selection does nothing.
                        if (result.isNotEmpty()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                val dialog = ProgressDialog(context)
                                dialog.show()
                                dialog.setInfo(context.getString(R.string.import_info))
                                withContext(Dispatchers.IO) {
                                    // Unlike the share handlers, the whole selection goes to one
                                    // call, and its single result is inserted once.
                                    CopyFileByUri.getPhotoAlbumResources(context, result)
                                        ?.let { resources ->
                                            ResourcesDBManager.insertEntity(resources)
                                        }
                                }
                                dialog.dismiss()
                                EventBus.getDefault()
                                    .post(MessageEvent(MessageEvent.START_RESOURCE))
                            }
                        }
                    }

                    // Cancelling the picker leaves the database untouched and posts no event.
                    override fun onCancel() {

                    }
                })
        }
    }

}
