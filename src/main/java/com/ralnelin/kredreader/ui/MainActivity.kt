/*
 * The bookshelf screen. It shows books from BookshelfManager in a three-column grid, filtered by
 * the search box text. In normal mode a tap opens a book and a long press opens a book menu; in
 * edit mode taps toggle check marks, and a bottom menu acts on the checked items. Nothing is built
 * until the privacy flag stored through SPUtils is true: until then the title-bar buttons and
 * import show the agreement dialog. Data flows from getData into mList on each refresh and then
 * into mAdapter, while edit state lives in mEdit, mIsAllCheck and each bean's isCheck.
 */
package com.ralnelin.kredreader.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.Aria
import com.bumptech.glide.Glide
import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.adapter.BookshelfAdapter
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.base.BaseAdapter
import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.databinding.ActivityMainBinding
import com.ralnelin.kredreader.httpserver.ServerManager
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.manager.ImportManager
import com.ralnelin.kredreader.runInIo
import com.ralnelin.kredreader.runInUi
import com.ralnelin.kredreader.util.CommonUtils
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.MarketUtils
import com.ralnelin.kredreader.util.MyLogUtils
import com.ralnelin.kredreader.util.PackageManagerUtil
import com.ralnelin.kredreader.util.RegisterEventBus
import com.ralnelin.kredreader.util.SPUtils
import com.ralnelin.kredreader.widget.AddPopupWindow
import com.ralnelin.kredreader.widget.BookBottomMenuPopupWindow
import com.ralnelin.kredreader.widget.BookMenuPopupWindow
import com.ralnelin.kredreader.widget.ContactUsDialog
import com.ralnelin.kredreader.widget.MorePopupWindow
import com.ralnelin.kredreader.widget.MoveToGroupPopupWindow
import com.ralnelin.kredreader.widget.SimpleSmartLayout
import com.ralnelin.kredreader.widget.ThemeDialog
import com.ralnelin.kredreader.widget.TipDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import splitties.views.setPaddingDp

/**
 * 书架界面
 */
@RegisterEventBus
class MainActivity : BaseActivity<ActivityMainBinding>(), BaseAdapter.OnItemOnclickListener,
    BaseAdapter.OnLongClickListener ,BookMenuPopupWindow.OnBookMenuListener ,MorePopupWindow.OnMoreListener, BookBottomMenuPopupWindow.OnBottomMenuListener{

    /**
     * Assigned only in initData, so any access before the privacy agreement throws
     * UninitializedPropertyAccessException; the popup windows below follow the same rule.
     */
    lateinit var mAdapter: BookshelfAdapter
    private lateinit var mAddPopupWindow: AddPopupWindow
    private lateinit var mMorePopupWindow: MorePopupWindow
    private lateinit var mBookMenuPopupWindow: BookMenuPopupWindow

    // 当前编辑状态下是否全选
    var mIsAllCheck = false
    //  编辑状态
    var mEdit = false

    /**
     * Unregisters this activity from Aria downloads and stops the server held by ServerManager
     * when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Aria.download(this).unRegister()
        ServerManager.getInstance().stopServer()
    }

    override fun createVB(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val uiMode = resources.configuration.uiMode
        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits, so only an explicit
        // night setting picks the dark drawer header icon.
        val isNight = ((uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        if (isNight) {

            Glide.with(this)
                .load(R.mipmap.icon_menu_title_night)
                .into(viewBinding.layoutMainMenu.menuBackImg)
        } else {
            Glide.with(this)
                .load(R.mipmap.icon_menu_title)
                .into(viewBinding.layoutMainMenu.menuBackImg)
        }

        CommonUtils.UHCASV(this)

        setTitleText(getString(R.string.main_title))
        // Menu button: after agreement it opens the drawer from the start edge and scrolls its
        // content back to the top; otherwise it reopens the agreement dialog. The keyboard is
        // hidden in both cases.
        setLeftImage(R.mipmap.icon_menu) { view: View? ->
            if (isAgreePrivacyPolicy) {
                viewBinding.drawerlayout.openDrawer(Gravity.START)
                viewBinding.layoutMainMenu.menuScroll.smoothScrollTo(
                    0, 0
                )
            } else {
                showDialog()
            }
            hideKeyboard()
        }
        setRightImage(R.mipmap.icon_add) { view: View? ->
            hideKeyboard()
            if (isAgreePrivacyPolicy) {

                // The add and more popups share the title bar, so the other one is dismissed first
                // to keep only one visible.
                if (mMorePopupWindow.isShowing) {
                    mMorePopupWindow.dismissPopup()
                }

                mAddPopupWindow.show(
                    baseBinding.imageRight
                )
            } else {
                showDialog()
            }
        }
        setOtherImage(R.mipmap.icon_more) { view: View? ->
            hideKeyboard()
            if (isAgreePrivacyPolicy) {

                if (mAddPopupWindow.isShowing) {
                    mAddPopupWindow.dismissPopup()
                }

                mMorePopupWindow.show(baseBinding.imageOther)
            } else {
                showDialog()
            }
        }

        // Before agreement no data or popups exist; initData then runs later from the dialog's
        // confirm callback.
        if (!isAgreePrivacyPolicy) {
            showDialog()
        } else {
            initData()
        }
    }

    /**
     * Snapshot of the filtered shelf that the adapter shows; click positions from the adapter
     * index into this list, so it must be the same list last passed to setData.
     */
    private lateinit var mList: ArrayList<BookshelfBean>
    /**
     * Updated after every edit of the search box and read by getData on each refresh.
     */
    private var currentEditSearchText:String = ""

    /**
     * Queries BookshelfManager with the current search text each time it is called.
     */
    fun getData(): ArrayList<BookshelfBean> {
        return BookshelfManager.search(currentEditSearchText)
    }

    /**
     * Runs once the agreement is given, either from initView or from the dialog's confirm
     * callback. Order matters: mAdapter must exist before refresh, and importData runs last so a
     * launching intent is handled once the list and popups are ready.
     */
    fun initData() {
        mList = getData()

        mAdapter = BookshelfAdapter()
        mAdapter.mContext=this
        val recycleView: RecyclerView = viewBinding.layoutMain.recycleBookshelf.recycleView
        val relativeLayout: RelativeLayout = viewBinding.layoutMain.recycleBookshelf.relativeLayout
        relativeLayout.setPaddingDp(16, 0, 0, 0)

        recycleView.adapter = mAdapter
        // Three books per row.
        recycleView.layoutManager = GridLayoutManager(this, 3)
        recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        refresh()

        viewBinding.layoutMainMenu.textCode.text = String.format(
            getString(R.string.version),
            PackageManagerUtil.getVersionName(this)
        )

        mMorePopupWindow = MorePopupWindow(this)
        mMorePopupWindow.setOnMoreListener(this)
        mAddPopupWindow=AddPopupWindow(this)
        mBookMenuPopupWindow=BookMenuPopupWindow(this)
        mMoveToGroupPopupWindow= MoveToGroupPopupWindow(this)
        mBottomMenuPopupWindow=BookBottomMenuPopupWindow(this)

        viewBinding.layoutMainMenu.linearRecycleBin.setOnClickListener {
            viewBinding.drawerlayout.closeDrawers()
            startActivity(Intent(this, RecycleBinActivity::class.java))
        }
        viewBinding.layoutMainMenu.linearMyShare.setOnClickListener {
            viewBinding.drawerlayout.closeDrawers()
            startActivity(Intent(this, QrcodeShareRecordActivity::class.java))
        }
        viewBinding.layoutMainMenu.linearMyResources.setOnClickListener {
            viewBinding.drawerlayout.closeDrawers()
            startActivity(Intent(this, ResourcesActivity::class.java))
        }

        // Only afterTextChanged acts: it stores the new text and re-queries, so the grid is
        // filtered on every keystroke.
        viewBinding.layoutMain.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d("addTextChangedListener", "beforeTextChanged: $s")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d("addTextChangedListener", "onTextChanged: $s")
            }

            override fun afterTextChanged(s: Editable?) {
                Log.d("addTextChangedListener", "afterTextChanged: $s")
                currentEditSearchText=s.toString()

                refresh()
            }

        })


        // Focusing the search box leaves edit mode, which clears all check marks before the list
        // gets filtered.
        viewBinding.layoutMain.editSearch.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                MyLogUtils.e("hasFocus:$hasFocus")
                if (hasFocus) {
                    cancelEdit()
                }
            }

        // Search and Done hide the keyboard and consume the action; any other action returns false
        // so the default handling still runs.
        viewBinding.layoutMain.editSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboard()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        viewBinding.layoutMainMenu.linearUserPact.setOnClickListener {
            viewBinding.drawerlayout.closeDrawers()
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", getString(R.string.user_pact))
            intent.putExtra(
                "url",
                "https://privacy.vendor.example/privacy/reader/reader_android_user_terms.html"
            )
            startActivity(intent)
        }
        viewBinding.layoutMainMenu.linearPrivacyPolicy.setOnClickListener {
            viewBinding.drawerlayout.closeDrawers()
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", getString(R.string.privacy_policy))
            intent.putExtra(
                "url",
                "https://privacy.vendor.example/privacy/reader/reader_android_privacy.html"
            )
            startActivity(intent)
        }

        viewBinding.layoutMainMenu.linearScore.setOnClickListener {
            viewBinding.drawerlayout.closeDrawers()
                // If getTools returns null nothing happens; the `!!` throws if the process name is
                // null.
                MarketUtils.getTools()?.startMarket(
                    this,
                    PackageManagerUtil.getAppProcessName(this)!!
                )
        }

        viewBinding.layoutMainMenu.linearContactUs.setOnClickListener {
            viewBinding.drawerlayout.closeDrawers()
            ContactUsDialog().apply {
                arguments = Bundle().apply {

                }
            }.show(this@MainActivity.supportFragmentManager,ContactUsDialog::class.simpleName)
        }

        viewBinding.layoutMainMenu.linearShare.setOnClickListener {
            FileUtils.shareText(this, "https://vendor.example/")
        }

        viewBinding.layoutMainMenu.linearOtherApp.setOnClickListener {
            viewBinding.drawerlayout.closeDrawers()
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", getString(R.string.other_app))
            intent.putExtra(
                "url",
                "https://vendor.example/"
            )
            startActivity(Intent(this, OtherAppActivity::class.java))
        }

        viewBinding.layoutMainMenu.linearTheme.setOnClickListener {
            viewBinding.drawerlayout.closeDrawers()
            ThemeDialog().apply {
                arguments = Bundle().apply {
                }
            }.show(this@MainActivity.supportFragmentManager,ThemeDialog::class.simpleName)

        }

        viewBinding.layoutMainMenu.linearClearCache.setOnClickListener {
            viewBinding.drawerlayout.closeDrawers()
            // clearCache is called from a coroutine on the main dispatcher, in a new scope that is
            // not cancelled with the activity.
            CoroutineScope(Dispatchers.Main).launch {
                clearCache(this@MainActivity)
            }
        }
        viewBinding.layoutMainMenu.linearUnbind.setOnClickListener {
            viewBinding.drawerlayout.closeDrawers()
            startActivity(Intent(this, UnBindAccountActivity::class.java))
        }

        viewBinding.layoutMainMenu.textAppRecordNumber.setOnClickListener {
            viewBinding.drawerlayout.closeDrawers()

            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", getString(R.string.app_record_title))
            intent.putExtra("url", "https://beian.miit.gov.cn/")
            startActivity(intent)
        }

        val mSmartLayout: SimpleSmartLayout = viewBinding.layoutMain.recycleBookshelf
        mSmartLayout.setEnableLoadMore(false)
        // Pull-to-refresh reloads synchronously, so the refresh indicator is finished right after
        // the data is reset.
        mSmartLayout.setOnRefreshListener {
            mList = getData()
            refresh()
            mSmartLayout.finishRefresh()
        }

        findViewById<ImageView>(R.id.image_default).setImageResource(R.mipmap.icon_default_bookshelf)
        // Adapter taps and long presses call back into onItemOnclick and onItemLongOnclick below.
        mAdapter.setonItemOnclickListener(this)
        mAdapter.setonItemLongOnclickListener(this)

        mBookMenuPopupWindow.setOnBookMenuListener(this)
        mBottomMenuPopupWindow.setOnBottomMenuListener(this)

        importData()
    }

    /**
     * Re-queries with the current search text and hands the new list to the adapter.
     */
    fun refresh() {
        mList = getData()
        mAdapter.setData(getList())
    }

    fun getList():ArrayList<BookshelfBean>{
       return mList
    }

    /**
     * Collects the checked beans in display order, for example checks on items 0 and 2 of three
     * give a two-item list.
     */
    fun getCheckList(): ArrayList<BookshelfBean> {
        val list=ArrayList<BookshelfBean>()
        for (i in 0 until getList().size){
            if (getList()[i].isCheck){
                list.add(getList()[i])
            }
        }
        return list
    }

    /**
     * In edit mode the tap toggles isCheck and then recomputes mIsAllCheck: the loop sets true on
     * each checked item and stops at the first unchecked one with false. For checks [true, true,
     * false], the value goes true, true, then false at index 2. Outside edit mode the book is
     * opened through BookshelfManager.
     */
    override fun onItemOnclick(position: Int) {
        if (mEdit) {
            getList()[position].isCheck = !getList()[position].isCheck
            for (i in 0 until getList().size) {
                if (!getList()[i].isCheck) {
                    mIsAllCheck = false
                    break
                }
                mIsAllCheck = true
            }
            setCheckSizeText()
            mAdapter.notifyItemChanged(position)
        } else {
            hideKeyboard()
            BookshelfManager.onItemClick(this, getList()[position])
        }
    }

    /**
     * The book menu is offered only outside edit mode and is anchored to the pressed cell.
     */
    override fun onItemLongOnclick(position: Int, view: View) {
        if (!mEdit) {
            mBookMenuPopupWindow.setBookShelfBean(getList()[position])
            mBookMenuPopupWindow.show(view)
        }
    }

    /**
     * setIntent replaces the stored intent so importData, which reads `intent`, sees the newly
     * delivered one and not the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        importData()
    }

    /**
     * Delivered on the main thread. REFRESH_BOOKSHELF reloads the list and leaves edit mode;
     * START_RESOURCE opens the resources screen with the highlight flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.msg == MessageEvent.START_RESOURCE) {
            val intent = Intent(this, ResourcesActivity::class.java).apply {
                putExtra("isHighLight", true)
            }
            startActivity(intent)
        } else if (event.msg == MessageEvent.REFRESH_BOOKSHELF) {
            refresh()
            cancelEdit()
        }
    }


    /**
     * Wraps the single book in a list so the same move popup serves both the book menu and
     * multi-selection.
     */
    override fun onMoveGroup(mainBookshelfBean: BookshelfBean) {
        runInUi(this){
            val list=ArrayList<BookshelfBean>()
            list.add(mainBookshelfBean)
            showMovePopupWindow(list)
        }

    }

    private lateinit var mMoveToGroupPopupWindow: MoveToGroupPopupWindow
    /**
     * The popup is given the items and refreshed before it is shown at the bottom of the drawer
     * layout.
     */
    fun showMovePopupWindow(checkList: ArrayList<BookshelfBean>){

        mMoveToGroupPopupWindow.setCheckList(checkList)
        mMoveToGroupPopupWindow.refresh()
        mMoveToGroupPopupWindow.showAtLocation(
            viewBinding.drawerlayout, Gravity.BOTTOM, 0,
            0
        )
    }
    /**
     * Toggles every row based on mIsAllCheck, then updates the title count and redraws all items.
     */
    fun checkAll(){
        if (mIsAllCheck) {
            for (i in 0 until getList().size) {
                getList()[i].isCheck = false
            }
            mIsAllCheck = false
        } else {
            for (i in 0 until getList().size) {
                getList()[i].isCheck = true
            }
            mIsAllCheck = true
        }
        setCheckSizeText()
        mAdapter.notifyItemRangeChanged(0,mAdapter.itemCount)
    }
    override fun onCheckClick() {
        setEditView()
    }

    /**
     * Both values are SPUtils delegates, so assigning them writes preferences. isDown flips on
     * every call, so picking a sort type when isDown is false stores true and the next pick stores
     * false again. The list is then reloaded.
     */
    override fun onSortClick(type: Int) {
        var sortType by SPUtils("sort_type", 0)
        var isDown by SPUtils("isDown", false)

        sortType = type
        isDown = !isDown
        mList = getData()
        refresh()

    }

    /**
     * Enters edit mode: the add and more icons are hidden, the right side becomes a select-all
     * text button, the left icon becomes cancel, the title shows a count of 0, and the bottom menu
     * is shown with the grid's RecyclerView passed along.
     */
    fun setEditView() {
        hideKeyboard()
        mEdit = true
        baseBinding.imageOther.visibility = View.GONE
        baseBinding.imageRight.visibility = View.GONE
        setRightTextBtn(getString(R.string.all_check)) {
            checkAll()
        }
        mAdapter.setEditing(true)
        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
        setLeftImage(R.mipmap.icon_cancel) { cancelEdit() }
        setTitleText(
            String.format(
                getString(R.string.check_num), 0
            )
        )
        mBottomMenuPopupWindow.showAtLocation(viewBinding.drawerlayout,
            Gravity.BOTTOM,0,0,viewBinding.layoutMain.recycleBookshelf.recycleView)
    }
    private lateinit var mBottomMenuPopupWindow:BookBottomMenuPopupWindow
    /**
     * Leaves edit mode and clears every check flag so the next selection starts empty, then
     * restores the normal title bar and drawer button.
     */
    private fun cancelEdit() {
        mEdit = false
        mBottomMenuPopupWindow.dismiss(viewBinding.layoutMain.recycleBookshelf.recycleView)
        for (i in 0 until getList().size) {
            getList()[i].isCheck = false
        }
        mIsAllCheck = false
        mAdapter.setEditing(false)

        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)

        baseBinding.imageOther.visibility = View.VISIBLE
        baseBinding.imageRight.visibility = View.VISIBLE
        // Hides the select-all text button that setEditView added.
        baseBinding.textRight.visibility = View.GONE

        setTitleText(getString(R.string.main_title))
        setLeftImage(R.mipmap.icon_menu) { view: View? ->
            viewBinding.drawerlayout.openDrawer(
                Gravity.START
            )
            viewBinding.layoutMainMenu.menuScroll.smoothScrollTo(
                0,
                0
            )
            hideKeyboard()
        }
    }

    /**
     * Counts checked items on an IO thread and then applies the result on the UI thread.
     * isOnlyBook becomes true as soon as any checked item has type 0, so checked types [1, 0] give
     * checkSize 2 and isOnlyBook true.
     */
    fun setCheckSizeText() {
        runInIo(this){

            var checkSize = 0
            var isOnlyBook=false
            for (i in 0 until getList().size) {
                if (getList()[i].isCheck) {
                    checkSize++
                    if (getList()[i].type==0){
                        isOnlyBook=true
                    }
                }
            }

            runInUi(this){
                setTitleText(
                    String.format(
                        getString(R.string.check_num), checkSize
                    )
                )
                // Button states are pushed only while the bottom menu is showing.
                mBottomMenuPopupWindow?.let {
                    if (it.isShowing) {
                        it.setButtonStatus(checkSize, isOnlyBook)
                    }
                }
            }
        }


    }

    /**
     * The checked list is built before cancelEdit clears every isCheck flag; reversing these calls
     * would pass an empty list. The share and QR code handlers below follow the same order.
     */
    override fun onMoveClick() {
        showMovePopupWindow(getCheckList())
        cancelEdit()
    }

    override fun onShareClick() {
        // Shares only the first checked item; indexing [0] throws if nothing is checked.
        FileUtils.shareFile(this, getCheckList()[0])
        cancelEdit()
    }

    override fun onQrcodeShareClick() {
        // The event is posted sticky so QrcodeActivity can still receive the list after it starts
        // and registers.
        EventBus.getDefault().postSticky(getCheckList())

        startActivity(Intent(this, QrcodeActivity::class.java))
        cancelEdit()
    }

    override fun onDeleteClick() {
        BookshelfManager.deleteCheckBookAndGroup(getList())
    }

    /**
     * Import is gated by the same agreement check; otherwise the current intent goes to
     * ImportManager.
     */
    fun importData() {
        if (!isAgreePrivacyPolicy) {
            showDialog()
            return
        }
        ImportManager.handlerFile(this, intent)
    }

    /**
     * Stored in preferences through SPUtils with a default of false, so the agreement survives
     * restarts.
     */
    var isAgreePrivacyPolicy by SPUtils("isAgreePrivacyPolicy", false)
    /**
     * Only the confirm button has a callback. It sets the flag, runs app config and then default
     * shelf setup on an IO thread, and calls initData on the UI thread afterwards so the data
     * exists before it is loaded.
     */
    fun showDialog() {
        val dialog =
            TipDialog(this, getString(R.string.privacy_policy), String.format(getString(R.string.privacy_info), getString(R.string.app_name)))
        dialog.setOnTipListener(object : TipDialog.OnTipListener {
            override fun onSureClick() {
                isAgreePrivacyPolicy = true
                runInIo(this@MainActivity) {
                    //先初始化Application
                    App.getInstance().initConfig()
                    //书籍书架初始化
                    BookshelfManager.initDefaultFile()

                    //获取数据和显示数据
                    runInUi(this@MainActivity) {
                        initData()
                    }
                }
            }
        })
        dialog.show()
        dialog.setDialogButton(
            getString(R.string.disagree),
            getString(R.string.agree_and_continue)
        )
        dialog.setLink()
    }

    /**
     * Hides the soft keyboard using the search box's window token and clears its focus; the focus
     * listener ignores the resulting loss of focus.
     */
    private fun hideKeyboard() {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewBinding.layoutMain.editSearch.getWindowToken(), 0)
        viewBinding.layoutMain.editSearch.clearFocus()
    }
}
