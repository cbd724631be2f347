/*
 * Lists the resource rows stored through ResourcesDBManager and lets the user preview, open, add
 * to the bookshelf, rename or delete them. initView builds the dialogs, the adapter and the Aria
 * download settings, then reads the download extras from the launching intent. onNewIntent reads
 * the same extras again, and both paths go through downloadRecycleView, which may insert a new
 * download row, reloads the list and can flash the top row. Adapter positions index into
 * mResourceList, so every path that changes the database ends in refresh, which replaces that list
 * and the adapter data together.
 */
package com.ralnelin.kredreader.ui

import android.content.Intent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import com.arialyy.aria.core.Aria
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.adapter.ResourcesAdapter
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.databinding.ActivityResourcesBinding
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.manager.BookUtils
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.runInIo
import com.ralnelin.kredreader.runInUi
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.MyLogUtils
import com.ralnelin.kredreader.util.RegisterEventBus
import com.ralnelin.kredreader.util.ZipUtils
import com.ralnelin.kredreader.widget.InputDialog
import com.ralnelin.kredreader.widget.ResourcesDialog
import com.ralnelin.kredreader.widget.ResourcesOperateDialog
import com.ralnelin.kredreader.widget.TipDialog
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class ResourcesActivity : BaseActivity<ActivityResourcesBinding>(), BaseAdapter.OnItemOnclickListener,
                ResourcesDialog.OnResourcesListener, BaseAdapter.OnLongClickListener {
    override fun createVB(): ActivityResourcesBinding {
        return ActivityResourcesBinding.inflate(layoutInflater)
    }

    lateinit var mAdapter: ResourcesAdapter
    /**
     * Snapshot of every resource row. Click positions index into it, so it must be replaced
     * whenever the adapter data is, as refresh does.
     */
    lateinit var mResourceList: List<ResourcesEntity>
    lateinit var mResourceDialog: ResourcesDialog
    lateinit var mResourceOperateDialog: ResourcesOperateDialog

    /**
     * Download request taken from intent extras. A null or empty downloadUrl means there is no new
     * row to insert.
     */
    private var downloadUrl: String? = null
    private var downloadAllSize: Long = 0
    private var downloadName: String? = null
    private var downloadPath: String? = null
    private var isHighLight = false

    override fun initView() {
        mResourceDialog = ResourcesDialog(this)
        mResourceOperateDialog = ResourcesOperateDialog(this)
        mResourceList = ResourcesDBManager.getResourcesAll()
        setTitleText(getString(R.string.resource_manager))
        setLeftImage(R.mipmap.icon_back) { finish() }
        setRightImage(R.mipmap.icon_menu_scan) {
            startActivity(Intent(this,ScanQrcodeActivity::class.java))
        }
        mAdapter = ResourcesAdapter()
        mAdapter.setMContext(this)
        viewBinding.recycleResource.getRecycleView().adapter = mAdapter
        viewBinding.recycleResource.getRecycleView().layoutManager = LinearLayoutManager(this)
        initListener()

        // Registers this activity with Aria and sets a progress update interval of 100 and at most
        // 5 download tasks at once.
        Aria.download(this).register()
        Aria.get(this).downloadConfig.setUpdateInterval(100)
        Aria.get(this).downloadConfig.setMaxTaskNum(5)

        downloadUrl = intent.getStringExtra("DownLoadUrl")
        downloadName = intent.getStringExtra("DownLoadName")
        // Falls back to 0 when the extra is absent.
        downloadAllSize = intent.getLongExtra("DownLoadAllSize", 0)
        downloadPath = intent.getStringExtra("DownLoadFilePath")
        isHighLight = intent.getBooleanExtra("isHighLight", false)

        // Must run after mAdapter is assigned, because it calls setDownloadStatus and refresh on
        // it.
        downloadRecycleView()

        viewBinding.recycleResource.setEnableLoadMore(false)
        viewBinding.recycleResource.setOnRefreshListener {
            // Reloads the list from the database on the main thread, so the pull indicator can be
            // finished right after.
            refresh()
            viewBinding.recycleResource.finishRefresh()
        }


    }

    fun initListener() {
        mAdapter.setonItemOnclickListener(this)
        mAdapter.setonItemLongOnclickListener(this)
        mResourceDialog.setOnResourcesListener(this)

    }

    /**
     * Only rows whose condition equals "DownloaOut" react to a tap. For example, a row whose
     * bookId points to a book with status 1 gets its bookId cleared and isAddBookshelf set to 0,
     * is saved, is redrawn and then opens in preview.
     */
    override fun onItemOnclick(position: Int) {

        val resource = mResourceList[position]
        if (resource.condition == "DownloaOut") {
            if (resource.bookId.isNotEmpty()) {
                val book = BookshelfManager.queryBookByUuid(resource.bookId)
                if (book == null || book.status == 1) {
                    resource.bookId = ""
                    resource.isAddBookshelf = 0
                    ResourcesDBManager.update(resource)
                    mAdapter.notifyItemChanged(position)
                    BookUtils.preview(this, resource)
                } else {
                    // book is non-null here, because the null case took the first branch.
                    BookUtils.open(this, BookshelfManager.bookEntityToBookShelf(book!!))

                }
            } else {
                BookUtils.preview(this, resource)
            }
        }
    }

    override fun onAddBookshelf(resources: ResourcesEntity) {
        BookshelfManager.addBookShelf(this, resources)
    }

    override fun onPreview(resources: ResourcesEntity) {
        BookUtils.preview(this, resources)
    }

    /**
     * Delivered on the main thread, so refresh can touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.msg == MessageEvent.REFRESH_RESOURCE) {
            refresh()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Any extra missing from the new intent resets its field to null, 0 or false. With no URL,
        // the adapter gets setDownloadStatus(false).
        downloadUrl = intent.getStringExtra("DownLoadUrl")
        downloadName = intent.getStringExtra("DownLoadName")
        downloadAllSize = intent.getLongExtra("DownLoadAllSize", 0)
        downloadPath = intent.getStringExtra("DownLoadFilePath")
        isHighLight = intent.getBooleanExtra("isHighLight", false)
        downloadRecycleView()
    }

    companion object {
        /**
         * Process-wide value shared through the companion object. This activity only clears it, in
         * onDestroy.
         */
        var currentKRedName = ""
    }

    override fun onDestroy() {
        super.onDestroy()
        currentKRedName = ""
    }

    fun refresh() {
        mResourceList = ResourcesDBManager.getResourcesAll()
        // Passes the adapter a mutable copy, and mResourceList keeps the same rows in the same
        // order.
        mAdapter.setData(mResourceList.toMutableList())
    }

    /**
     * When a URL is present, it inserts a row with the name, URL and total size plus the literal
     * values shown, then refreshes so the row appears. The highlight runs after refresh so that it
     * targets the reloaded list.
     */
    fun downloadRecycleView() {
        if (!downloadUrl.isNullOrEmpty()) {
            ResourcesDBManager.insert(
                downloadName!!, downloadUrl!!, 0, "DownloaStart", downloadAllSize, "download"
            )
            mAdapter.setDownloadStatus(true)
        } else {
            mAdapter.setDownloadStatus(false)
        }
        refresh()
        if (isHighLight) {
            gotoTargetFileAndHighLight()
        }
    }

    override fun onItemLongOnclick(position: Int, root: View) {
        // The callback is set again on every long press. Each handler works on the entity passed
        // to it, not on a stored position.
        mResourceOperateDialog.showDialog(mResourceList[position])
        mResourceOperateDialog.setOnResourcesListener(object :
     ResourcesOperateDialog.CallBack{
            override fun onAdd(resources: ResourcesEntity) {
                // Any name containing ".kred" is unzipped with ZipUtils.password from its download
                // path, and the extracted path is handed to addKredFileToBookshelf. All other
                // names are added to the bookshelf directly.
                if (resources.fileName.contains(".kred")) {
                    ZipUtils.unZipFiles(this@ResourcesActivity,FileUtils.getDownloadFilesDir(this@ResourcesActivity,resources.fileName),ZipUtils.password,object : ZipUtils.OnUnZipListener{
                        override fun onSuccess(filePath: String) {
                            BookshelfManager.addKredFileToBookshelf(this@ResourcesActivity,FileUtils.getKRedFilePath(filePath),resources)
                        }
                    })
                }else{
                    BookshelfManager.addBookShelf(this@ResourcesActivity, resources)
                }
            }

            override fun onRename(resources: ResourcesEntity) {
               showRenameDialog(resources)
            }

            override fun onDelete(resources: ResourcesEntity) {
              showDeleteDialog(resources)
            }

        })
    }

    fun showRenameDialog(resources: ResourcesEntity) {
        // The input is prefilled with the file name minus its extension.
        val dialog = InputDialog(this, getString(R.string.rename), FileUtils.getFileNoDotName(resources.fileName))
        dialog.setOnInputListener(object : InputDialog.OnInputListener{
            override fun onSureClick(edtString: String) {
                runInIo {
                    try {
                        val filePath = FileUtils.getDownloadFilesDir(this@ResourcesActivity,resources.fileName)
                        val parentPath = File(filePath).parentFile!!.path
                        // The original extension is kept and a dot is added only if one exists.
                        // For example, "book.epub" renamed to "novel" becomes parent/novel.epub,
                        // while "notes" becomes parent/novel.
                        var newFilePath = parentPath +"/"+edtString+FileUtils.getFileExtensionInName(resources.fileName).let { if (it.isEmpty()) it else ".$it" }
                        newFilePath = FileUtils.renameTo(filePath, newFilePath)
                        // The database row is updated only when the filesystem rename succeeds, so
                        // the stored name matches the file on disk.
                        if (File(filePath).renameTo(File(newFilePath))){
                            resources.fileName = File(newFilePath).name
                            ResourcesDBManager.update(resources)
                        }
                    }catch (e:Exception){
                        // Any exception is only logged, and the refresh below still runs.
                        MyLogUtils.e(e.message.toString())
                    }
                    // The adapter must be changed on the UI thread, so the work moves back from
                    // the IO block.
                    runInUi {
                        refresh()
                    }
                }
            }

        })
        dialog.show()
    }

    fun showDeleteDialog(resources: ResourcesEntity) {
        val dialog = TipDialog(this, getString(R.string.delete_title), "")
        // The dialog is shown before its listener is attached, and the listener is still in place
        // before the user can confirm.
        dialog.show()
        dialog.setOnTipListener(object : TipDialog.OnTipListener {
            override fun onSureClick() {
                runInIo {
                    // The row is removed first, then the file. Rows with mineType "pic_read" are
                    // removed with delFolder and all others with deleteFile.
                    ResourcesDBManager.delete(resources)
                    val path = FileUtils.getDownloadFilesDir(this@ResourcesActivity, resources.fileName)
                    if (resources.mineType.equals("pic_read")) {
                        FileUtils.delFolder(path)
                    } else {
                        FileUtils.deleteFile(path)
                    }
                    runInUi {
                        refresh()
                    }
                }
            }
        })
    }

    fun gotoTargetFileAndHighLight() {
        try {
            // Scrolls to the top, then posts the highlight so it runs after the scroll request has
            // been queued.
            viewBinding.recycleResource.getRecycleView().smoothScrollToPosition(0)
            viewBinding.recycleResource.getRecycleView().post {
                // If row 0 is not among the visible children, the highlight is skipped.
                val itemView = getViewByPosition(0) ?: return@post
                itemView.clearAnimation()
                val animation = AlphaAnimation(1.0f, 0.3f)
                animation.fillAfter = false
                animation.duration = 500
                // Opacity goes from 1.0 to 0.3 over 500 ms, with 3 repeats in reverse mode. That
                // is 4 passes in about 2000 ms, ending back at full opacity.
                animation.repeatCount = 3
                animation.repeatMode = Animation.REVERSE
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // The light blue background lasts only while the animation runs.
                        // onAnimationEnd restores the item selector.
                        itemView.setBackgroundResource(R.color.light_blue)
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        itemView.setBackgroundResource(R.drawable.selector_setting_item)
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
                itemView.animation = animation
            }
        } catch (ex: Exception) {
        }
    }

    // Maps an adapter position to its child view, offset by the first visible item when on screen; null when not
    private fun getViewByPosition(pos: Int): View? {
        // For example, if the first visible item is 3 and there are 5 children, positions 3 to 7
        // are on screen. Position 5 maps to child 2, and position 0 returns null.
        val firstItemPosition =
            (viewBinding.recycleResource.getRecycleView().layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastItemPosition =
            firstItemPosition + viewBinding.recycleResource.getRecycleView().childCount - 1
        if (pos in firstItemPosition..lastItemPosition) {
            return viewBinding.recycleResource.getRecycleView()
                    .getChildAt(pos - firstItemPosition)
        } else {
            return null
        }
    }
}
