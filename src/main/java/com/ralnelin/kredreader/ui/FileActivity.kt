/*
 * Browses the files under one of several fixed root directories, picked by the "folder" intent
 * extra, and shows each directory's contents in a refreshable list. mHoriListDatas works as a
 * stack of the directories visited: getFolderList puts the root at the bottom, tapping a directory
 * pushes it, back pops it, and pull-to-refresh lists the top entry again. fileList always holds
 * exactly what the adapter shows, so click positions index straight into it. Tapping a file opens
 * an import dialog whose callback hands the file to ImportManager as a FileProvider content URI.
 */
package com.ralnelin.kredreader.ui

import android.content.Intent
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.adapter.FolderAdapter
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.databinding.ActivityFileBinding
import com.ralnelin.kredreader.manager.ImportManager
import com.ralnelin.kredreader.util.Constants
import com.ralnelin.kredreader.util.DialogUtil
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.MapTable
import com.ralnelin.kredreader.util.PackageManagerUtil
import java.io.File

class FileActivity : BaseActivity<ActivityFileBinding>(), BaseAdapter.OnItemOnclickListener {
    private var mAdapter: FolderAdapter? = null
    private var folderType = ""
    /**
     * The listing the adapter currently shows; every reassignment is followed by setData so
     * positions in onItemOnclick stay aligned with the rows.
     */
    private var fileList: List<File> = ArrayList()
    /**
     * Directories from the root down to the one shown: index 0 is the root, and the last entry is
     * the current directory.
     */
    private val mHoriListDatas: MutableList<File> = ArrayList()
    /**
     * Title for the root level, set by getFolderList and shown again by onBackPressed when the
     * stack is back to one entry.
     */
    private var titleName = ""

    override fun createVB(): ActivityFileBinding =
        ActivityFileBinding.inflate(layoutInflater)

    override fun initView() {
        folderType = "${intent.getStringExtra("folder")}"
        mAdapter = FolderAdapter().apply {
            mContext = this@FileActivity
        }
        mAdapter?.setonItemOnclickListener(this)
        viewBinding.fileRecyclerView.recycleView.adapter = mAdapter
        viewBinding.fileRecyclerView.recycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.fileRecyclerView.apply {
            setEnableLoadMore(false)
            // Lists the top of the stack again, so new or removed files appear without changing
            // the depth.
            setOnRefreshListener {
                fileList =
                    FileUtils.listForFolder(mHoriListDatas[mHoriListDatas.size - 1].absolutePath)
                mAdapter?.setData(fileList)
                finishRefresh()
            }
        }
        // Runs after the adapter is attached, because getFolderList pushes its listing through
        // mAdapter, and before setTitleText, because it is what fills titleName.
        getFolderList(folderType)
        setTitleText(titleName)
        setLeftImage(R.mipmap.icon_back) { finish() }
    }

    override fun onItemOnclick(position: Int) {
        val item = fileList[position]
        // A directory goes one level deeper: it is listed, pushed onto the stack and its name
        // becomes the title.
        if (item.isDirectory) {
            fileList = FileUtils.listForFolder(item.absolutePath)
            mHoriListDatas.add(item)
            setTitleText(item.name)
            mAdapter?.setData(fileList)
        } else {
            // The callback ignores dialog and which and always imports the tapped file.
            DialogUtil.ImportFileDialog(this, item.name) { dialog, which ->
                val contentUri =
                    FileProvider.getUriForFile(
                        this,
                        "${PackageManagerUtil.getAppProcessName(this)}.fileprovider",
                        item
                    )
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = MapTable.getMIMEType(item.absolutePath)
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                // packageName is this activity's own package, so the send intent is limited to
                // this app.
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName)
                }
                // Lets whichever component receives the intent read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                ImportManager.handlerFile(this, intent)
            }
        }
    }

    /**
     * Each known type lists its root directory, pushes it as the base of the stack and sets the
     * root title; any other type changes none of them.
     */
    fun getFolderList(type: String) {
        when (type) {
            "BaseFolder" -> {
                fileList = FileUtils.listForFolder(Constants.ROOT_FILE_DIR)
                mHoriListDatas.add(File(Constants.ROOT_FILE_DIR))
                titleName = getString(R.string.file)
            }
            "BaiDuFolder" -> {
                fileList = FileUtils.listForFolder(Constants.BAIDU_DOWNLOAD_PATH)
                mHoriListDatas.add(File(Constants.BAIDU_DOWNLOAD_PATH))
                titleName = getString(R.string.baidu)
            }
            "ALiYunFolder" -> {
                fileList = FileUtils.listForFolder(Constants.ALIYUN_DOWNLOAD_PATH)
                mHoriListDatas.add(File(Constants.ALIYUN_DOWNLOAD_PATH))
                titleName = getString(R.string.aLiYunPan)
            }
            "QQBrowserFolder" -> {
                fileList = FileUtils.listForFolder(Constants.QQBROWSER_DOWNLOAD_PATH)
                mHoriListDatas.add(File(Constants.QQBROWSER_DOWNLOAD_PATH))
                titleName = getString(R.string.qqBrowser)
            }
            "WeChatDownload" -> {
                fileList = FileUtils.listForFolder(Constants.WECHAT_DOWNLOAD_PATH)
                mHoriListDatas.add(File(Constants.WECHAT_DOWNLOAD_PATH))
                titleName = getString(R.string.weChatDownload)
            }
        }
        mAdapter?.setData(fileList)
    }

    override fun onBackPressed() {
        // Example: with the stack at [root, A, B], B is popped, A is listed and titled with its
        // name; from [root, A] the pop leaves only the root, so the root title comes back. With
        // only the root left, back closes the screen.
        if (mHoriListDatas.size > 1) {
            mHoriListDatas.removeAt(mHoriListDatas.size - 1)
            fileList = FileUtils.listForFolder(mHoriListDatas[mHoriListDatas.size - 1].absolutePath)
            if (mHoriListDatas.size == 1) {
                setTitleText(titleName)
            } else {
                setTitleText(mHoriListDatas[mHoriListDatas.size - 1].name)
            }
            mAdapter?.setData(fileList)
            return
        }
        super.onBackPressed()
    }
}
