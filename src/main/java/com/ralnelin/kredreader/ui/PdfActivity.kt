/*
 * Shows a PDF file in a full-screen reader. It loads the file into the PDF view using the view
 * model's file, start page, scroll mode and the current password, and it saves the reading
 * position on every page change. A short, nearly still tap caught in dispatchTouchEvent brings
 * back the read menu. The menu's callbacks handle paging, bookmarks, the catalog, sharing and
 * switching between horizontal snapping pages and vertical scrolling. A load error whose message
 * mentions "password" opens a password dialog, which stores the input and reloads the file.
 */
package com.ralnelin.kredreader.ui

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.databinding.ActivityPdfBinding
import com.ralnelin.kredreader.runInUi
import com.ralnelin.kredreader.ui.fragment.PdfBookmarkFragment
import com.ralnelin.kredreader.ui.fragment.PdfChapterListFragment
import com.ralnelin.kredreader.ui.viewmodel.PdfReadViewModel
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.MyLogUtils
import com.ralnelin.kredreader.util.RegisterEventBus
import com.ralnelin.kredreader.widget.InputDialog
import com.ralnelin.kredreader.widget.PdfCatalogDialog
import com.ralnelin.kredreader.widget.PdfPasswordInputDialog
import com.ralnelin.kredreader.widget.PdfReadMenu
import com.ralnelin.kredreader.widget.ProgressDialog
import com.ralnelin.kredreader.widget.SharePopupWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

@RegisterEventBus
class PdfActivity : BaseActivity<ActivityPdfBinding>(),
    PdfReadMenu.CallBack,
    PdfChapterListFragment.CallBack,
    InputDialog.OnInputListener,
    PdfBookmarkFragment.CallBack {

    /**
     * Created by the factory below, so the view model gets the values parsed from the launching
     * intent.
     */
    private val mViewModel by viewModels<PdfReadViewModel>()
    /**
     * Zero-based page index and total page count, updated only by the view's page-change callback
     * and then used for saving progress, adding bookmarks and paging.
     */
    var mCurrPageIndex = 0
    var mTotalPage = 0

    // 添加书签
    private lateinit var mInputDialog: InputDialog
    private var title: String = ""

    // 分享
    private var shareWindow: SharePopupWindow? = null


    // 检测点击屏幕的xy值-start
    private val touchSlop by lazy { ViewConfiguration.get(this).scaledTouchSlop }
    /**
     * Set on ACTION_DOWN and read on the following ACTION_UP to decide whether the gesture was a
     * tap.
     */
    private var downX: Float? = null
    private var downY: Float? = null
    private var downTime: Long? = null

    /**
     * 获取pdf密码
     */
    var mPassword = ""

    /**
     * Overriding the default factory makes viewModels build PdfReadViewModel from the data
     * PdfActivityContract reads out of this activity's intent.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PdfReadViewModel.createFactory(PdfActivityContract.parseIntent(this))

    override fun createVB(): ActivityPdfBinding {
        return ActivityPdfBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the menu flag before the view is recycled, and the posted event then asks the
        // bookshelf to refresh.
        viewBinding.readPdfMenu.isShowMenu = false
        if (viewBinding.pdfView != null) {
            viewBinding.pdfView.recycle()
            viewBinding.pdfView.removeAllViews()
        }
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_BOOKSHELF))
    }

    override fun initView() {
        // With readType 0 the title comes from the book record, and book and its title must be
        // non-null. Any other readType uses the file name without its extension.
        title = if (mViewModel.readType == 0) {
            mViewModel.book!!.title!!
        } else {
            FileUtils.getFileNoDotName(mViewModel.currFile.name)
        }
        viewBinding.readPdfMenu.changeRightIcon(mViewModel)
        baseBinding.toolbarMain.visibility = View.GONE
        viewBinding.readPdfMenu.isShowMenu = true
        mInputDialog = InputDialog(this, getString(R.string.add_bookmark), "")
        mInputDialog.setOnInputListener(this)


        // Passing false makes the first successful load also fetch the catalog.
        initPdfView(false)
        mViewModel.refreshBookMark()


        showMenu()
    }


    /**
     * Loads currFile into the PDF view behind a progress dialog, which is dismissed in either
     * onLoad or onError. With isRefresh true the catalog fetch is skipped, as when only the scroll
     * mode changed.
     */
    fun initPdfView(isRefresh: Boolean) {
        runInUi {
            val progressDialog = ProgressDialog(this)
            progressDialog.show()
            progressDialog.setInfo(getString(R.string.data_loading))
            // The single pdfPageScroll flag drives horizontal swiping, snapping, auto spacing and
            // fling together, so the two reading modes never mix settings.
            viewBinding.pdfView.fromFile(mViewModel.currFile)
                .defaultPage(mViewModel.progression)
                .pageFitPolicy(FitPolicy.WIDTH)
                .swipeHorizontal(mViewModel.pdfPageScroll)
                .pageSnap(mViewModel.pdfPageScroll)
                .autoSpacing(mViewModel.pdfPageScroll)
                .pageFling(mViewModel.pdfPageScroll)
                .password(mPassword)
                .spacing(5)
                .onPageChange { page, pageCount ->
                    mCurrPageIndex = page
                    mTotalPage = pageCount


                    // Every page change, including the first one after loading, writes the
                    // position through saveProgress.
                    saveProgress()
                }
                .onError {
                    progressDialog.dismiss()
                    // An error message containing "password" is taken to mean the file is
                    // encrypted or the password was wrong, so the user is asked again instead of
                    // being shown the invalid-publication toast.
                    if (it?.message?.contains("password") == true) {
                        showDialog()
                    } else {
                        Toast.makeText(this, R.string.publication_error_invalid_publication, Toast.LENGTH_SHORT).show()
                    }
                }
                .onLoad {
                    if (!isRefresh) {
                        // The catalog is read with the same password that opened the document.
                        mViewModel.getPdfCatalog(
                            mPassword
                        )
                    }
                    progressDialog.dismiss()
                }
                .load()
        }
    }


    fun saveProgress() {
        // Runs on the IO dispatcher in a new scope that is not tied to the activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            mViewModel.saveProgression(mCurrPageIndex, mTotalPage)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                downTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                val endTime = System.currentTimeMillis()
                // 短按且几乎未移动时视为点击
                if (endTime - downTime!! < ViewConfiguration.getTapTimeout()) {
                    val moveX = ev.x
                    if (abs(moveX - downX!!) < touchSlop) {
                        val moveY = ev.y
                        if (abs(moveY - downY!!) < touchSlop) {
                            showMenu()
                        }
                    }
                }
            }
        }
        // Always hands the event on, so the PDF view still receives scrolls and flings after a
        // tap.
        return super.dispatchTouchEvent(ev)
    }

    @Synchronized
    fun showMenu() {
        if (viewBinding.readPdfMenu.isShowMenu) {
            if (!viewBinding.readPdfMenu.canShowMenu) {
                //说明activity状态栏和导航栏未隐藏（即菜单未显示），则显示菜单。
                MyLogUtils.i("setOnClickListener")
                viewBinding.readPdfMenu.runMenuIn()
            }
            if (!viewBinding.readPdfMenu.canShowMenu) {
                viewBinding.readPdfMenu.canShowMenu = true
            }

        }
        viewBinding.readPdfMenu.upBookView(title, "")
    }

    fun showDialog() {
        val dialog = PdfPasswordInputDialog(
            this,
            getString(R.string.please_input_passwd),
            ""
        )
        dialog.show()
        // Confirming stores the password and reloads with a catalog fetch. Cancelling closes the
        // reader, because the file cannot be shown without a password.
        dialog.setOnInputListener(object : PdfPasswordInputDialog.OnInputListener {

            override fun onSureClick(input: String) {
                mPassword = input
                initPdfView(false)
            }

            override fun onCancel() {
                finish()
            }

        })
    }

    override fun onSureClick(input: String) {
        // The bookmark is stored at the page currently shown, using the name the user typed.
        mViewModel.addBookMark(input, mCurrPageIndex)
        Toast.makeText(this, getString(R.string.add_bookmark_success), Toast.LENGTH_SHORT).show()
    }

    /**
     * 章节列表中，跳转到指定页
     *
     * @param pageJump 要跳转的页面
     */
    override fun onGoCatalogPage(pageJump: Int) {
        viewBinding.pdfView.jumpTo(pageJump)
        viewBinding.readPdfMenu.runMenuOut()
    }

    /**
     * 书签列表中，跳转到指定页
     *
     * @param pageJump 要跳转的页面
     */
    override fun onGoBookMarkPage(pageJump: Int) {
        viewBinding.pdfView.jumpTo(pageJump)
        viewBinding.readPdfMenu.runMenuOut()
    }

    override fun openChapterList() {
        // The dialog is built through its no-argument constructor and receives the current page
        // under the "currPage" key.
        val chapterListDialog = PdfCatalogDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putInt("currPage", viewBinding.pdfView.currentPage)
        chapterListDialog.arguments = bundle
        chapterListDialog.show(supportFragmentManager, PdfCatalogDialog::class.java.simpleName)
    }

    override fun upSystemUiVisibility() {}

    override fun showMoreSetting() {
        moreWindow()
    }

    override fun addBookmark() {
        mInputDialog.show()
    }

    override fun onMenuShow() {
        showSystemUI(getColor(R.color.read_menu_bg))
    }

    override fun onMenuHide() {
        hideSystemUI()
    }

    override fun onPrePage() {
        // Stops at the first page. The true argument animates the jump.
        if (mCurrPageIndex > 0) {
            viewBinding.pdfView.jumpTo(mCurrPageIndex - 1, true)
        }
    }

    override fun onNextPage() {
        // Requests the next page unless the index equals mTotalPage.
        if (mCurrPageIndex != mTotalPage) {
            viewBinding.pdfView.jumpTo(mCurrPageIndex + 1, true)
        }
    }

    override fun onFlipPage() {
        // Toggles the mode, releases the current document and reloads with isRefresh true, so the
        // catalog is kept and the view reopens at the view model's saved progression.
        mViewModel.pdfPageScroll = !mViewModel.pdfPageScroll
        viewBinding.pdfView.recycle()
        initPdfView(true)
    }

    fun moreWindow() {
        // The share window is created on first use and then reused for later openings.
        if (shareWindow == null) {
            shareWindow =
                SharePopupWindow(this, "pdf", title, mViewModel.currFile)
        }
        shareWindow?.showAtLocation(viewBinding.main, Gravity.BOTTOM, 0, 0)
    }


    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button closes the reader after any shared-element transition
        // finishes.
        if (item.itemId == android.R.id.home) {
            supportFinishAfterTransition()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
