package com.ralnelin.kredreader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.base.CommonRvHolder
import com.ralnelin.kredreader.databinding.AdapterFolderBinding
import com.ralnelin.kredreader.util.CommonUtils
import com.ralnelin.kredreader.util.FileUtils
import java.io.File

/**
 * Files and folders of the local file browser
 */
class FolderAdapter : BaseAdapter<AdapterFolderBinding, File>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<AdapterFolderBinding> {
        return CommonRvHolder(AdapterFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: CommonRvHolder<AdapterFolderBinding>,
        position: Int,
        binding: AdapterFolderBinding,
        bean: File
    ) {
        binding.fileIcon.setImageResource(FileUtils.getFilePathIcon(bean))
        binding.textName.text = bean.name
        binding.textSize.text = if (bean.isDirectory) "" else FileUtils.getFileSize(bean)
        binding.textCreation.text = CommonUtils.formatDate(bean.lastModified())
    }
}
