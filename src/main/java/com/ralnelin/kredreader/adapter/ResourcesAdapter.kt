package com.ralnelin.kredreader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arialyy.aria.core.Aria
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.databinding.ItemResourcesBinding
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.util.AnyRunnModule
import com.ralnelin.kredreader.util.Constants
import com.ralnelin.kredreader.util.FileUtils

/**
 * My resources: imported files and downloads with their state
 */
class ResourcesAdapter : BaseAdapter<ItemResourcesBinding, ResourcesEntity>() {

    // true when the screen was opened with a new download: rows in DownloaStart are started
    private var downloadStatus = false

    // the download module of each started row (by row id) with the entity its listener updates
    private val downloads = HashMap<Long, Pair<AnyRunnModule, ResourcesEntity>>()

    fun setDownloadStatus(status: Boolean) {
        downloadStatus = status
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<ItemResourcesBinding> {
        return CommonRvHolder(ItemResourcesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemResourcesBinding>,
        position: Int,
        binding: ItemResourcesBinding,
        bean: ResourcesEntity
    ) {
        val size = bean.fileSize ?: 0L
        binding.textName.text = bean.fileName
        binding.imageCover.setImageResource(FileUtils.getFileIcon(bean.mineType))
        binding.textSize.text = String.format(
            mContext.getString(R.string.size), FileUtils.formatAccurateUnitFileSize(maxOf(size, 0L))
        )
        if (bean.condition == Constants.DownloadOut) {
            binding.linearProgress.visibility = View.GONE
            binding.imageStatus.visibility = View.GONE
            binding.textStatus.visibility = View.VISIBLE
            if (FileUtils.getFileType(bean.mineType) == "zip") {
                binding.textStatus.text = mContext.getString(R.string.un_supported)
                binding.textStatus.setTextColor(mContext.getColor(R.color.resources_red))
            } else if (bean.isAddBookshelf == 1) {
                binding.textStatus.text = mContext.getString(R.string.added_bookshelf)
                binding.textStatus.setTextColor(mContext.getColor(R.color.progress))
            } else {
                binding.textStatus.text = mContext.getString(R.string.un_add_bookshelf)
                binding.textStatus.setTextColor(mContext.getColor(R.color.red))
            }
            return
        }
        binding.linearProgress.visibility = View.VISIBLE
        binding.linearProgress.progress = if (size > 0) (bean.downloaded * 100 / size).toInt() else 0
        binding.textStatus.text = ""
        binding.imageStatus.visibility = View.VISIBLE
        binding.imageStatus.setImageResource(
            when (bean.condition) {
                Constants.DownloadStop -> R.mipmap.icon_download_retry
                Constants.DownloadError -> R.mipmap.icon_download_error
                else -> R.mipmap.icon_download_continue
            }
        )
        if (downloadStatus && bean.condition == Constants.DownloadStart && !downloads.containsKey(bean.id)
            && !Aria.download(mContext).load(bean.taskId).isRunning) {
            val module = AnyRunnModule(mContext)
            val listener = ResourcesDownloadListener(bean, this, binding, module)
            module.setOnProClickListener(listener)
            bean.taskId = module.start(bean.url, listener.downLoadFilePath)
            ResourcesDBManager.update(bean)
            downloads[bean.id] = Pair(module, bean)
        }
        // tap the status icon to stop a running download or to resume a stopped one (also one stopped before this
        // list was shown): a stopped row's listener ended at the stop, so a new one follows the resumed task
        binding.imageStatus.setOnClickListener {
            val (module, entity) = downloads[bean.id] ?: Pair(null, bean)
            when (entity.condition) {
                Constants.DownloadStop -> AnyRunnModule(mContext).apply {
                    setOnProClickListener(ResourcesDownloadListener(entity, this@ResourcesAdapter, binding, this))
                    downloads[bean.id] = Pair(this, entity)
                }.resume(entity.taskId)
                Constants.DownloadStart, Constants.Downloading -> module?.stop(entity.taskId)
            }
        }
    }
}
