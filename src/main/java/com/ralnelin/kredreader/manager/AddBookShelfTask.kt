/*
 * Imports one resource onto the bookshelf as a suspendable block. It shows a progress dialog and
 * runs importBookShelf on the IO dispatcher. Back on the caller's context, it dismisses the
 * dialog, shows a success dialog and posts refresh events for both the resource and bookshelf
 * lists.
 */
package com.ralnelin.kredreader.manager

import android.content.Context
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.util.DialogUtil
import com.ralnelin.kredreader.widget.ProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class AddBookShelfTask(
    private val context: Context,
    private val resourcesDb: ResourcesEntity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = ProgressDialog(context)
        dialog.show()
        dialog.setInfo(context.getString(R.string.import_info))
        // Only the file and database work moves to IO, so the dialog calls before and after stay
        // on the caller's context and dismiss waits for the import to return.
        withContext(Dispatchers.IO) {
            importBookShelf(context, resourcesDb)
        }
        dialog.dismiss()
        DialogUtil.addBookShelfSuccessDialog(context)
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_RESOURCE))
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_BOOKSHELF))
    }
}
