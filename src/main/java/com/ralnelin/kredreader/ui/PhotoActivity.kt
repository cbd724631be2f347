/*
 * Shows a sequence of image files in a ViewPager2, either a bookshelf book's folder or a directly
 * opened image or folder, chosen by the view model's readType and the "bookId" extra. initView
 * builds the file list, wires PhotoAdapter and the page callback, jumps to the saved page and then
 * shows the menu. The page callback keeps viewPagerPosition current, and progress, bookmarks,
 * sharing and previous/next navigation all read that index. PhotoReadMenu, InputDialog and
 * PhotoBookmarkFragment call back into this activity for the remaining actions.
 */
package com.ralnelin.kredreader.ui

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL

import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.adapter.PhotoAdapter
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.bean.PhotoMarkBean
import com.ralnelin.kredreader.databinding.ActivityPhotoBinding
import com.ralnelin.kredreader.manager.BookUtils
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.ui.fragment.PhotoBookmarkFragment
import com.ralnelin.kredreader.ui.viewmodel.PhotoReaderViewModel
import com.ralnelin.kredreader.util.FileNameComparator
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.MyLogUtils
import com.ralnelin.kredreader.util.RegisterEventBus
import com.ralnelin.kredreader.widget.InputDialog
import com.ralnelin.kredreader.widget.PhotoCatalogDialog
import com.ralnelin.kredreader.widget.PhotoReadMenu
import com.ralnelin.kredreader.widget.SharePopupWindow
import com.luck.picture.lib.utils.ToastUtils

import java.io.File

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus

@RegisterEventBus
class PhotoActivity :
    BaseActivity<ActivityPhotoBinding>(),
    PhotoReadMenu.CallBack,
    View.OnClickListener,
    PhotoAdapter.OnPhotoAdapterListener,
    InputDialog.OnInputListener,
    PhotoBookmarkFragment.CallBack {
    private val TAG = "PhotoActivity"
    /**
     * The order of this list defines the page indexes, so bookmark positions and progress depend
     * on the sort applied in initView.
     */
    private var photoList = mutableListOf<File>()
    private val mViewModel: PhotoReaderViewModel by viewModels()
    /**
     * Stays -1 until the first onPageScrolled call; at -1, progress is 0 and getOrNull lookups
     * give null.
     */
    var viewPagerPosition = -1
    private lateinit var mInputDialog: InputDialog

    private var bookId: String = ""
    private var title = ""
    lateinit var mAdapter: PhotoAdapter
    private var shareWindow: SharePopupWindow? = null

    /**
     * The view model is built from arguments parsed out of this activity's own intent, so its
     * readType, book and filePath reflect the launch extras.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PhotoReaderViewModel.createFactory(PhotoActivityContract.parseIntent(this))

    override fun createVB() = ActivityPhotoBinding.inflate(layoutInflater)

    override fun initView() {
        showSystemUI(getColor(R.color.read_menu_bg))
        mInputDialog = InputDialog(this, getString(R.string.add_bookmark), "")
        mInputDialog.setOnInputListener(this)
        // A missing extra becomes the literal string "null" through toString on a null value,
        // which is what the check below compares against.
        bookId = (intent.getStringExtra("bookId") as String?).toString()
        if (mViewModel.readType == 0) {
            //书架
            if(bookId == "null"){
                bookId = (intent.getStringExtra("imageId") as String?).toString()
                val imagePath = (intent.getStringExtra("imagePath") as String?).toString()
                photoList.add(File(imagePath))
            }else{
                // The bookshelf folder is found by the book's fileName, and its files are sorted
                // with FileNameComparator(false) to fix the page order.
                val dir = FileUtils.getBookshelfDir(this,mViewModel.book?.fileName.toString())
                photoList = BookshelfManager.listFilesForFolder(dir).sortedWith(FileNameComparator(false)).toMutableList()
            }

        } else {
            // A bookId of "image" means filePath is a single image; any other value treats
            // filePath as a folder to list.
            if(bookId == "image"){
                photoList.add(File(mViewModel.filePath))
            }else {
                photoList = BookshelfManager.listFilesForFolder(mViewModel.filePath).sortedWith(FileNameComparator(false)).toMutableList()
            }
        }
        viewBinding.readPhotoMenu.changeRightIcon(mViewModel)
        baseBinding.toolbarMain.visibility = View.GONE

        viewBinding.readPhotoMenu.isShowMenu = true
        mAdapter = PhotoAdapter()
        mAdapter.setOnPhotoAdapterListener(this)
        mAdapter.setMContext(this)
        mAdapter.setData(photoList)
        val viewPager = viewBinding.viewPager
        viewPager.adapter = mAdapter
        // The menu's photoPageScroll setting picks the swipe direction: true gives horizontal
        // paging, false vertical.
        viewPager.orientation = if (viewBinding.readPhotoMenu.photoPageScroll) ORIENTATION_HORIZONTAL else ORIENTATION_VERTICAL
        viewPager.registerOnPageChangeCallback(callback)
        // Passing false jumps straight to the restored page without a smooth scroll;
        // getProgression receives the page count to produce that index.
        viewPager.setCurrentItem(mViewModel.getProgression(photoList.size), false)
        mViewModel.refreshBookMark()
        if (mViewModel.readType == 0) {
            val book = mViewModel.book !!
            title = book.title !!
        } else {
            // Outside the bookshelf, the title is the opened file's name as returned by
            // FileUtils.getFileNoDotName.
            title = FileUtils.getFileNoDotName(File(mViewModel.filePath).name)
        }
        showMenu()
    }

    val callback = object : ViewPager2.OnPageChangeCallback() {
        // This runs repeatedly during a drag, with position being the first page on screen, so for
        // bookshelf books the progress is saved on every scroll event and not only when a page
        // settles.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (viewPagerPosition != position)
                viewPagerPosition = position

            if (mViewModel.readType == 0) {
                BookshelfManager.saveProgression(bookId, progress.toString())
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }
    }

    override fun onClick(v: View) {

    }

    /**
     * Runs the menu's enter animation only when the menu should show and is not yet showable, then
     * marks it showable; the title is refreshed on every call.
     */
    @Synchronized
    fun showMenu() {
        MyLogUtils.i("setOnClickListener")
        if (viewBinding.readPhotoMenu.isShowMenu) {
            if (!viewBinding.readPhotoMenu.canShowMenu) {
                viewBinding.readPhotoMenu.runMenuIn()
            }
            if (!viewBinding.readPhotoMenu.canShowMenu) {
                viewBinding.readPhotoMenu.canShowMenu = true
            }
        }
        viewBinding.readPhotoMenu.upBookView(title, "")
    }

    override fun upSystemUiVisibility() {

    }

    /**
     * The bookmark stores the page index, the time, the progress percent and the page's file path,
     * which is empty when the index is out of range such as -1; it is saved as JSON and the view
     * model then reloads the bookmarks.
     */
    override fun onSureClick(input: String) {
        val bookMarkBean = PhotoMarkBean(
            mViewModel.book !!.id !!.toLong(),
            input,
            viewPagerPosition.toLong(),
            System.currentTimeMillis(),
            progress.toString(),
            photoList.getOrNull(viewPagerPosition)?.absolutePath ?: ""
        )
        BookUtils.addBookMark(bookId, mViewModel.book !!.mineType !!, bookMarkBean.toJSON().toString())
        mViewModel.refreshBookMark()
    }

    override fun showMoreSetting() {
        val photo = photoList.getOrNull(viewPagerPosition) ?: return
        // The existing share window is reused only for the same file; a different page builds a
        // new one.
        if (shareWindow?.shareFile != photo) {
            shareWindow = SharePopupWindow(this, "photo", title, photo)
        }
        shareWindow?.showAtLocation(viewBinding.main, Gravity.BOTTOM, 0, 0)
    }

    override fun addBookmark() {
        mInputDialog.show()
    }

    override fun openChapterList() {
        val dialog = PhotoCatalogDialog()
        dialog.apply {
            val args = Bundle()
            setArguments(args)
            show(supportFragmentManager, PhotoCatalogDialog::class.simpleName)
        }
    }

    override fun onMenuShow() {
        showSystemUI(getColor(R.color.read_menu_bg))
    }

    override fun onMenuHide() {
        hideSystemUI()
    }

    /**
     * At the first page a toast is shown instead of moving.
     */
    override fun onPrePage() {
        val last = viewPagerPosition - 1
        if (last < 0) {
            ToastUtils.showToast(this, getString(R.string.browser_toast_text1))
            return
        }
        viewBinding.viewPager.setCurrentItem(last)
    }

    /**
     * At the last page a toast is shown instead of moving.
     */
    override fun onNextPage() {
        val next = viewPagerPosition + 1
        if (next >= photoList.size) {
            ToastUtils.showToast(this, getString(R.string.browser_toast_text2))
            return
        }
        viewBinding.viewPager.setCurrentItem(next)
    }

    override fun onImageClick(position: Int, bean: File) {
        showMenu()
    }

    /**
     * Each call swaps horizontal and vertical paging.
     */
    override fun onFlipPage() {
        if (viewBinding.viewPager.orientation == ORIENTATION_HORIZONTAL) {
            viewBinding.viewPager.orientation = ORIENTATION_VERTICAL
        } else if (viewBinding.viewPager.orientation == ORIENTATION_VERTICAL) {
            viewBinding.viewPager.orientation = ORIENTATION_HORIZONTAL
        }
    }

    /**
     * page is a percent that maps back to an index: with 10 photos and 30.0, round(10 * 0.3) - 1 =
     * 2, the third page, which is also the page whose progress is 30.
     */
    override fun onGoBookMarkPage(page: Double) {
        viewBinding.viewPager.setCurrentItem((photoList.size * (page / 100)).roundToInt() - 1, false)
        viewBinding.readPhotoMenu.runMenuOut()
    }

    override fun onBack() {
        // Progress is saved here for every readType, while the scroll callback saves only for
        // bookshelf books.
        BookshelfManager.saveProgression(bookId, progress.toString())
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts a REFRESH_BOOKSHELF event on the default EventBus once the activity is destroyed.
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_BOOKSHELF))
    }

    /**
     * Progress is a whole percent computed as (index + 1) / count * 100, rounded: index 4 of 8
     * gives 62.5, which rounds to 63. coerceAtLeast(1) keeps an empty list from dividing by zero.
     */
    val progress: Int
        get() = ((viewPagerPosition + 1).toDouble() / photoList.size.coerceAtLeast(1) * 100).roundToInt()

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button ends the activity via supportFinishAfterTransition and does not call
        // saveProgression, unlike onBack.
        if (item.itemId == android.R.id.home) {
            supportFinishAfterTransition()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
