/*
 * Keeps one resource-list row and its database record in step with the download callbacks of the
 * module it is given. Each callback first checks that the task's file path equals the path chosen
 * when the listener was built, so events for other rows are ignored; only the error callback can
 * also act with a null task, when the row's taskId is -1. Progress, stop and resume callbacks copy
 * the task's byte count and state into the entity, save it through ResourcesDBManager, and refresh
 * the row's progress bar and status icon. On completion the file is renamed to the entity's file
 * name, the row is marked finished, and the task is cancelled and the listener unregistered; stop
 * and error unregister too.
 */
package com.ralnelin.kredreader.adapter

import android.view.View
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.ItemResourcesBinding
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.util.AnyRunnModule
import com.ralnelin.kredreader.util.Constants
import com.ralnelin.kredreader.util.FileUtils
import java.io.File

/**
 * 列表条目的下载监听，只处理下载路径与当前条目一致的任务
 */
class ResourcesDownloadListener internal constructor(
    private val bean: ResourcesEntity,
    private val adapter: ResourcesAdapter,
    private val binding: ItemResourcesBinding,
    private val module: AnyRunnModule
) : AnyRunnModule.OnProClickListener {
    // a stopped row goes on in its task's file, a new one downloads to a free name
    val downLoadFilePath = (if (bean.condition == Constants.DownloadStop) Aria.download(this).getDownloadEntity(bean.taskId)?.filePath else null)
        ?: FileUtils.fileIsNameExistsInResources(
        bean.fileName,
        FileUtils.getDownloadFilesDir(adapter.mContext, "") + "/" + bean.fileName
    )

    /**
     * Runs for each progress report: fills in an unknown size once, sets the bar to the percentage
     * done and saves the downloaded byte count, without changing the row's condition.
     */
    override fun onProClick(task: DownloadTask?) {
        if (task != null) {
            if (task.filePath == downLoadFilePath) {
                // A stored size of 0 means the size was not known when the row was saved; it is
                // taken from the task once and the size label is redrawn with it.
                if (bean.fileSize != null && bean.fileSize == 0L) {
                    bean.fileSize = task.downloadEntity.fileSize
                    binding.textSize.text = java.lang.String.format(
                        adapter.mContext.getString(R.string.size),
                        FileUtils.formatAccurateUnitFileSize(bean.fileSize!!)
                    )
                }
                // The percentage is computed in Long before the Int cast, e.g. 5,000,000 of
                // 20,000,000 bytes gives 5,000,000 * 100 / 20,000,000 = 25; a size of 0 gives 0
                // instead of dividing by zero.
                binding.linearProgress.setProgress(if (bean.fileSize != 0L) ((task.downloadEntity.currentProgress * 100) / bean.fileSize!!).toInt() else 0)
                bean.downloaded = task.downloadEntity.currentProgress
                // Every progress event writes the row, so the stored byte count is as current as
                // the last callback.
                ResourcesDBManager.update(bean)
                binding.imageStatus.visibility = View.VISIBLE
                binding.textStatus.text = ""
            }
        }
    }

    /**
     * Completion path: the size and bar are updated as for progress, then the file is moved to its
     * final name and the row is marked DownloadOut.
     */
    override fun onOverClick(task: DownloadTask?) {
        if (task != null) {
            if (task.filePath == downLoadFilePath) {
                if (bean.fileSize != null && bean.fileSize == 0L) {
                    bean.fileSize = task.downloadEntity.fileSize
                    binding.textSize.text = java.lang.String.format(
                        adapter.mContext.getString(R.string.size),
                        FileUtils.formatAccurateUnitFileSize(bean.fileSize!!)
                    )
                }
                binding.linearProgress.setProgress(if (bean.fileSize != 0L) ((task.downloadEntity.currentProgress * 100) / bean.fileSize!!).toInt() else 0)
                // FileUtils.renameTo works out the final path from the download path and the
                // entity's file name in the same folder; the file is then moved there and the
                // entity takes the name of that path.
                var newFilePath = FileUtils.renameTo(
                    downLoadFilePath, File(downLoadFilePath).parentFile.path
                            + "/" + bean.fileName
                )
                val file = File(downLoadFilePath)
                file.renameTo(File(newFilePath))
                bean.fileName = File(newFilePath).name

                bean.downloaded = task.downloadEntity.currentProgress
                bean.condition = Constants.DownloadOut
                // A taskId of 0 marks the row as no longer tied to a download task.
                bean.taskId = 0L
                // The mime type is read from the renamed file, and the zip check below depends on
                // it.
                bean.mineType =
                    FileUtils.getFileMimeTypeInFile(File(newFilePath)).toString()
                ResourcesDBManager.update(bean)
                binding.imageStatus.visibility = View.GONE
                binding.textStatus.setTextColor(adapter.mContext.getColor(R.color.red))
                binding.textStatus.text =
                    adapter.mContext.getString(R.string.un_add_bookshelf)
                module.cancel(task.downloadEntity.id)
                module.unRegister() // ended: a later task of the same path is not this row's
                // A zip mime type replaces the status text with the unsupported message in
                // resources_red and hides the bar; otherwise a final path containing "kred" only
                // hides the bar, and any other file keeps it visible.
                if (FileUtils.getFileType(bean.mineType) == "zip") {
                    binding.linearProgress.visibility=View.GONE
                    binding.textStatus.visibility = View.VISIBLE
                    binding.textStatus.text = adapter.mContext.getString(R.string.un_supported)
                    binding.textStatus.setTextColor(adapter.mContext.getColor(R.color.resources_red))
                } else if (newFilePath.contains("kred")) {
                    binding.linearProgress.visibility=View.GONE
                }
            }
        }
    }

    /**
     * A stop keeps the downloaded count and marks the row DownloadStop, which is also what makes
     * downLoadFilePath reuse the task's file when a listener is built for this row again.
     */
    override fun onStopClick(task: DownloadTask?) {
        if (task != null) {
            if (task.filePath == downLoadFilePath) {
                if (bean.fileSize != null && bean.fileSize == 0L) {
                    bean.fileSize = task.downloadEntity.fileSize
                    binding.textSize.text = java.lang.String.format(
                        adapter.mContext.getString(R.string.size),
                        FileUtils.formatAccurateUnitFileSize(bean.fileSize!!)
                    )
                }
                // Same zero-size guard as the other callbacks, here written as an if/else.
                if (bean.fileSize != 0L) {
                    binding.linearProgress.setProgress(((task.downloadEntity.currentProgress * 100) / bean.fileSize!!).toInt())
                } else {
                    binding.linearProgress.setProgress(0)
                }
                bean.downloaded = task.downloadEntity.currentProgress
                bean.condition = Constants.DownloadStop
                ResourcesDBManager.update(bean)
                module.unRegister() // stopped: the tap that resumes it listens anew (ResourcesAdapter)
                binding.imageStatus.setImageResource(R.mipmap.icon_download_retry)
                binding.imageStatus.visibility = View.VISIBLE
                binding.textStatus.text = ""
            }
        }
    }

    /**
     * Resuming marks the row Downloading and shows the continue icon; unlike stop, the listener
     * stays registered.
     */
    override fun onResumeClick(task: DownloadTask?) {
        if (task != null) {
            if (task.filePath == downLoadFilePath) {
                if (bean.fileSize != null && bean.fileSize == 0L) {
                    bean.fileSize = task.downloadEntity.fileSize
                    binding.textSize.text = java.lang.String.format(
                        adapter.mContext.getString(R.string.size),
                        FileUtils.formatAccurateUnitFileSize(bean.fileSize!!)
                    )
                }
                binding.linearProgress.setProgress(if (bean.fileSize != 0L) ((task.downloadEntity.currentProgress * 100) / bean.fileSize!!).toInt() else 0)
                bean.downloaded = task.downloadEntity.currentProgress
                bean.condition = Constants.Downloading
                ResourcesDBManager.update(bean)
                binding.imageStatus.setImageResource(R.mipmap.icon_download_continue)
                binding.imageStatus.visibility = View.VISIBLE
                binding.textStatus.text = ""
            }
        }
    }

    /**
     * Runs either when the row's taskId is -1 or when the task's path matches this row; in the
     * first case it runs even if the task is null.
     */
    override fun onErrorClick(task: DownloadTask?) {
        if (bean.taskId == -1L || task!=null && task.filePath==downLoadFilePath) {
            // Only a non-null task can be cancelled; the row is reset either way.
            if (task != null) Aria.download(this).load(task.downloadEntity.id).cancel()
            // The downloaded count goes back to 0, so an errored row keeps no partial progress in
            // the database.
            bean.downloaded=0L
            bean.condition = Constants.DownloadError
            ResourcesDBManager.update(bean)
            binding.imageStatus.setImageResource(R.mipmap.icon_download_error)
            binding.imageStatus.visibility = View.VISIBLE
            binding.textStatus.text = ""
            module.unRegister()
        }
    }
}
