package com.ralnelin.kredreader.util

import android.app.Activity
import android.widget.Toast
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.widget.ProgressDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile

/**
 * Unpacks .kred packages (password-protected zip files) with zip4j.
 */
object ZipUtils {

    // Password of the .kred packages; a setting, empty until one is stored.
    var password: String by SPUtils("kred_password", "")

    /**
     * Extracts [filePath] into its own folder under the cache dir and hands that folder to [listener]
     * on the main thread; the book is the folder's single entry (FileUtils.getKRedFilePath).
     */
    fun unZipFiles(activity: Activity, filePath: String, password: String, listener: OnUnZipListener) {
        CoroutineScope(Dispatchers.Main).launch {
            val dialog = ProgressDialog(activity)
            dialog.show()
            dialog.setInfo(activity.getString(R.string.unziping))
            val saveDir = File(activity.cacheDir, "kred/" + FileUtils.getFileNoDotName(File(filePath).name))
            val ok = withContext(Dispatchers.IO) {
                try {
                    saveDir.deleteRecursively()
                    ZipFile(filePath, password.toCharArray()).extractAll(saveDir.path)
                    true
                } catch (e: Exception) {
                    MyLogUtils.e(e.message.toString())
                    false
                }
            }
            dialog.dismiss()
            if (ok) {
                listener.onSuccess(saveDir.path)
            } else {
                Toast.makeText(activity, R.string.import_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    interface OnUnZipListener {
        fun onSuccess(path: String)
    }
}
