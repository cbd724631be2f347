/*
 * A FrameLayout overlay for the reading screen that shows a top title bar and a bottom tab menu,
 * and passes most taps to a CallBack taken from the fragment that hosts it. runMenuIn and
 * runMenuOut either start the slide animations or, with animation off, call the same listener
 * methods directly, so both paths share one set of show/hide steps. The four panel flags track
 * which bottom panel is open, and closeDialog clears them, resets the tab styling and posts a
 * close status on the event bus. Read-aloud controls are shown or hidden from the player's state
 * through initReadAloudState and updateReadAloudState.
 */
package com.ralnelin.kredreader.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.findFragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.ViewReadMenuBinding
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.read.AppConfig
import com.ralnelin.kredreader.read.ReadBookConfig
import com.ralnelin.kredreader.read.service.BaseReadAloudService
import com.ralnelin.kredreader.read.ui.Selector
import com.ralnelin.kredreader.read.utils.getActivity
import com.ralnelin.kredreader.read.utils.getNavigationBarGravity
import com.ralnelin.kredreader.read.utils.ColorUtils
import com.ralnelin.kredreader.read.utils.getNavigationBarHeight
import com.ralnelin.kredreader.read.utils.getPrefBoolean
import com.ralnelin.kredreader.read.utils.FileUtils
import com.ralnelin.kredreader.read.utils.setTint
import com.ralnelin.kredreader.read.utils.dpToPx
import com.ralnelin.kredreader.read.utils.gone
import com.ralnelin.kredreader.read.utils.visible
import com.ralnelin.kredreader.read.utils.invisible
import com.ralnelin.kredreader.ui.ResourcesActivity
import com.ralnelin.kredreader.ui.viewmodel.ReadViewModel
import com.ralnelin.kredreader.util.DialogUtil

import java.util.TimerTask

class EpubReadMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        /**
         * Height in pixels of the bottom menu background, refreshed on every layout pass and when
         * the slide-in starts; as a companion field it is shared by all instances and can be read
         * without a reference to this view.
         */
        var menuHeight = 0
    }

    private val binding = ViewReadMenuBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The panel flags are cleared together by closeDialog, and each tab click calls closeDialog
     * before setting its own flag, so at most one tab is marked open at a time.
     */
    var isShowToc = false
    var isShowProgress = false
    var isShowStyle = false
    var isShowSettings = false
    var isShowMenu = false
    /**
     * Set by runMenuOut and run when the hide finishes; the next runMenuOut call replaces it, so
     * passing null there drops any earlier pending action.
     */
    private var onMenuOutEnd: (() -> Unit)? = null
    private var isShowFreeTime = true
    private var confirmSkipToChapter = false

    /**
     * Resolved on every access by casting the fragment that owns this view, so the host fragment
     * must implement CallBack and the view must sit inside that fragment's view hierarchy.
     */
    private val callBack: CallBack get() = findFragment()

    private val showBrightnessView: Boolean
        get() {
            return context.getPrefBoolean("showBrightnessView", true)
        }

    /**
     * Loaded on first use; only the two top animations get listeners (see initAnimation), so the
     * bottom ones just run alongside, and the top animation's start and end drive the menu state.
     */
    private val menuTopIn: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_readbook_top_in)
    }
    private val menuTopOut: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_readbook_top_out)
    }
    private val menuBottomIn: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_readbook_bottom_in)
    }
    private val menuBottomOut: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_readbook_bottom_out)
    }
    private var bgColor = context.getColor(R.color.read_menu_bg);
    private var textColor = context.getColor(R.color.read_title_color)

    var canShowMenu = false
    private var bottomBackgroundList = Selector.colorBuild()
        .setDefaultColor(bgColor)
        .setPressedColor(ColorUtils.darkenColor(bgColor))
        .create()

    /**
     * Runs when the menu appears, either as the top slide-in animation's listener or called
     * directly by runMenuIn when animation is off.
     */
    private val menuInListener = object : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {
            callBack.upSystemUiVisibility()
            // Read here as well as in onLayout, so the value is current once the bottom menu has
            // been made visible and the slide-in begins.
            menuHeight = binding.llBottomBg.height
            initReadAloudState()
            startFreeTimer()
        }

        override fun onAnimationEnd(animation: Animation) {
            val activity = getActivity()
            // Despite its name this is a pixel size: the navigation bar height when
            // ReadBookConfig.hideNavigationBar is set, otherwise 0. For example, a 48 px bar at
            // the bottom gives the root 48 px of bottom padding.
            val hasBgNavigationBar = if (ReadBookConfig.hideNavigationBar) {
                activity?.getNavigationBarHeight() ?: 0
            } else {
                0
            }
            binding.apply {
                // Restored here because the hide listener clears this click at its start, so
                // tapping the dimmed background does nothing until the slide-in has finished.
                vwMenuBg.setOnClickListener { runMenuOut() }
                // Padding is zeroed first so that only the side facing the navigation bar gets
                // padding; any other gravity, or no activity, leaves all sides at zero.
                root.setPadding(0, 0, 0, 0)
                when (activity?.getNavigationBarGravity()) {
                    Gravity.BOTTOM -> {
                        root.setPadding(
                            root.paddingLeft,
                            root.paddingTop,
                            root.paddingRight,
                            hasBgNavigationBar
                        )
                    }

                    Gravity.LEFT -> {
                        root.setPadding(
                            hasBgNavigationBar,
                            root.paddingTop,
                            root.paddingRight,
                            root.paddingBottom
                        )
                    }

                    Gravity.RIGHT -> {
                        root.setPadding(
                            root.paddingLeft,
                            root.paddingTop,
                            hasBgNavigationBar,
                            root.paddingBottom
                        )
                    }
                }
            }
            // Called again after the padding change so the host can update the system bars to
            // match the fully shown menu.
            callBack.upSystemUiVisibility()
        }


        override fun onAnimationRepeat(animation: Animation) = Unit

    }

    private val menuOutListener = object : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {
            // Removed so that taps on the background during the slide-out cannot start another
            // runMenuOut.
            binding.vwMenuBg.setOnClickListener(null)
            // Status 1 marks a close caused by hiding the menu, while tab clicks post the default
            // 0.
            closeDialog(1)
            cancelFreeTimer()
        }

        override fun onAnimationEnd(animation: Animation) {
            // The whole overlay is hidden before the pending action runs, so that action sees the
            // menu already gone.
            invisible()
            binding.titleBar.invisible()
            binding.bottomMenu.invisible()
            canShowMenu = false
            onMenuOutEnd?.invoke()
            callBack.upSystemUiVisibility()
        }

        override fun onAnimationRepeat(animation: Animation) = Unit

    }

    /**
     * Runs after the property initializers above it, so binding and both listeners already exist
     * when initView and bindEvent wire them.
     */
    init {
        initView()
        bindEvent()
    }

    private lateinit var rightIcon: ImageView


    @SuppressLint("RestrictedApi")
    private fun initView() = binding.run {
        initAnimation()
        //初始化颜色
        titleBar.setTextColor(textColor)
        titleBar.setBackgroundColor(bgColor)
        titleBar.setColorFilter(context.getColor(R.color.read_title_color), PorterDuff.Mode.SRC_IN)
        //标题点击事件
        titleBar.setNavigationOnClickListener {
            runMenuOut()
        }
        // initView also runs from reset, and this guard keeps a second icon from being added to
        // the toolbar.
        if (!::rightIcon.isInitialized) addRightIcon()
        freeReadControl.gone()
        readAloudButton.gone()
        val readAloudButtonBg = GradientDrawable()
        readAloudButtonBg.cornerRadius = 5f.dpToPx()
        readAloudButtonBg.setColor(ColorUtils.adjustAlpha(bgColor, 0.5f))

    }

    /**
     * 标题增加 图标
     */
    @SuppressLint("RestrictedApi")
    private fun addRightIcon() {
        // The default right icon adds a bookmark through the callback; changeRightIcon can swap
        // its image and action later.
        rightIcon = ImageView(context)
        rightIcon.setImageResource(R.mipmap.ic_add_bookmark)
        rightIcon.setColorFilter(context.getColor(R.color.read_title_color), PorterDuff.Mode.SRC_IN)
        val layoutParams = Toolbar.LayoutParams(
            Toolbar.LayoutParams.WRAP_CONTENT,
            Toolbar.LayoutParams.WRAP_CONTENT
        )
        // Gravity END places the icon at the trailing edge of the toolbar, after the title.
        layoutParams.gravity = Gravity.END
        rightIcon.layoutParams = layoutParams
        val toolbar = binding.titleBar.getToolbar()
        toolbar.addView(rightIcon)
        rightIcon.setOnClickListener {
            callBack.addBookmark()
        }
    }

    /**
     * 根据不同的 readType 修改图标
     */
    fun changeRightIcon(model: ReadViewModel){
        // readType 1 turns the icon into an add-to-bookshelf button, readType 0 turns it back into
        // the bookmark button, and any other value leaves the icon and its click as they were.
        when(model.readType){
            1 -> {
                rightIcon.setImageResource(R.mipmap.icon_add_book)
                rightIcon.setColorFilter(context.getColor(R.color.main_color), PorterDuff.Mode.SRC_IN)
                rightIcon.setOnClickListener {
                    // If no resource record matches, nothing is added and isAddBookShelf stays
                    // false, so the next tap tries the lookup again; once the book is added, taps
                    // only show the success dialog.
                    if (!model.isAddBookShelf) {
                        // The lookup key is the current kredpack name when one is set; otherwise
                        // it is the file name taken from model.filePath.
                        val result: List<ResourcesEntity> = if (ResourcesActivity.currentKRedName.isNotEmpty()) {
                            //读取 kredpack 里的书籍
                            ResourcesDBManager.queryByFilePath(ResourcesActivity.currentKRedName)
                        } else {
                            //按文件名查询
                            ResourcesDBManager.queryByFilePath(
                                FileUtils.getName(model.filePath)
                            )
                        }
                        if (result.isNotEmpty()) {
                            if (ResourcesActivity.currentKRedName.isNotEmpty()) {
                                // Only the first matching record is used, and the kredpack case
                                // also passes the book's own file path.
                                BookshelfManager.addKredFileToBookshelf(context, model.filePath, result[0])
                            } else {
                                BookshelfManager.addBookShelf(context, result[0])
                            }
                            model.isAddBookShelf = true
                        }
                    } else {
                        DialogUtil.addBookShelfSuccessDialog(context)
                    }
                }
            }
        }
        when(model.readType){
            0 -> {
                rightIcon.setImageResource(R.mipmap.ic_add_bookmark)
                rightIcon.setOnClickListener { callBack.addBookmark() }
            }
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        menuHeight =
            binding.llBottomBg.height
    }

    /**
     * Rebuilds the colour list and runs initView again; the right-icon guard and the reuse of the
     * same listener objects keep this from adding views or listeners twice.
     */
    fun reset() {

        upColorConfig()
        initView()
    }

    private fun upColorConfig() {
        bottomBackgroundList = Selector.colorBuild()
            .setDefaultColor(bgColor)
            .setPressedColor(ColorUtils.darkenColor(bgColor))
            .create()
    }

    /**
     * 显示操作菜单
     */
    fun runMenuIn(anim: Boolean = !AppConfig.isEInkMode) {
        // The host is told before the views become visible.
        callBack.onMenuShow()
        this.visible()
        binding.titleBar.visible()
        binding.bottomMenu.visible()
        if (anim) {
            binding.titleBar.startAnimation(menuTopIn)
            binding.bottomMenu.startAnimation(menuBottomIn)
        } else {
            menuInListener.onAnimationStart(menuBottomIn)
            menuInListener.onAnimationEnd(menuBottomIn)
        }
    }

    /**
     * 隐藏操作菜单
     */
    fun runMenuOut(anim: Boolean = !AppConfig.isEInkMode, onMenuOutEnd: (() -> Unit)? = null) {
        // onMenuHide is called and the action is stored even when the menu is already hidden, but
        // the hide steps and the stored action only run while this view is visible.
        callBack.onMenuHide()
        this.onMenuOutEnd = onMenuOutEnd
        if (this.isVisible) {
            if (anim) {
                binding.titleBar.startAnimation(menuTopOut)
                binding.bottomMenu.startAnimation(menuBottomOut)
            } else {
                menuOutListener.onAnimationStart(menuBottomOut)
                menuOutListener.onAnimationEnd(menuBottomOut)
            }
        }
    }

    // 绑定底部点击事件
    @SuppressLint("RestrictedApi")
    private fun bindEvent() {
        binding.run {
            vwMenuBg.setOnClickListener { runMenuOut() }

            // A tap on a closed tab clears every other tab, asks the host to open its panel and
            // highlights the tab; a second tap on the same tab only runs closeDialog.
            llCatalog.setOnClickListener {
                if (!isShowToc) {
                    closeDialog()
                    callBack.openChapterList()
                    isShowToc = true
                    ivCatalog.setTint(context.getColor(R.color.txt_menu_icon_select_color))
                    tvCatalog.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvCatalog.setTextColor(context.getColor(R.color.txt_menu_icon_select_color))
                } else {
                    closeDialog()
                }

            }
            llReadProgress.setOnClickListener {
                if (!isShowProgress) {
                    closeDialog()
                    // Opening the progress panel also hides the read-aloud controls, matching
                    // initReadAloudState, which keeps them hidden while this panel is open.
                    readAloudControlLayout.gone()
                    callBack.onClickReadProgress()
                    isShowProgress = true
                    ivReadProgress.setTint(context.getColor(R.color.txt_menu_icon_select_color))
                    tvReadProgress.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvReadProgress.setTextColor(context.getColor(R.color.txt_menu_icon_select_color))
                } else {
                    closeDialog()
                }

            }

            //听书
            readAloudButton.setOnClickListener {
                readAloudClick()
            }
            // Start and stop both call the same onClickReadAloud, so the host toggles playback
            // while these two buttons swap places.
            readAloudStartButton.setOnClickListener {
                callBack.onClickReadAloud()
                readAloudStartButton.gone()
                readAloudStopButton.visible()
            }

            readAloudStopButton.setOnClickListener {
                callBack.onClickReadAloud()
                readAloudStartButton.visible()
                readAloudStopButton.gone()
            }

            //听书
            readAloudCancelButton.setOnClickListener {
                readAloudControlLayout.gone()

            }

            //朗读dialog, 选择章节进行朗读
            readDialog.setOnClickListener {
                // The dialog is requested only after the hide has finished, so it opens over the
                // page rather than over the menu.
                runMenuOut {
                    callBack.showReadAloudDialog()
                }
            }


            //免费听书
            readFreeCancelButton.setOnClickListener {
                // Dismissing the free-listening bar clears isShowFreeTime before hiding it.
                isShowFreeTime = false
                freeReadControl.gone()
            }
            //设置
            llFont.setOnClickListener {
                if (!isShowStyle) {
                    closeDialog()
                    callBack.showReadStyle()
                    isShowStyle = true
                    ivFont.setTint(context.getColor(R.color.txt_menu_icon_select_color))
                    tvFont.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvFont.setTextColor(context.getColor(R.color.txt_menu_icon_select_color))
                } else {
                    closeDialog()
                }
            }
            // Unlike the other tabs, the settings tab does not change its icon or text style when
            // opened.
            llSetting.setOnClickListener {
                if (!isShowSettings) {
                    closeDialog()
                    callBack.showMoreSetting()
                    isShowSettings = true
                } else {
                    closeDialog()
                }

            }

        }
    }

    //关闭弹框
    fun closeDialog(status: Int = 0) {
        // Called by each tab click with status 0 and by the menu hide with status 1; it clears all
        // panel flags, restores the tab styling and broadcasts the status.
        isShowToc = false
        isShowProgress = false
        isShowStyle = false
        isShowSettings = false
        binding.run {
            /***
             * 判断日夜切换
             */
            val nightModeFlags: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

            if(nightModeFlags == Configuration.UI_MODE_NIGHT_YES){
                ivCatalog.setTint(context.getColor(R.color.menu_icon_bight_color))
                ivReadProgress.setTint(context.getColor(R.color.menu_icon_bight_color))
                ivFont.setTint(context.getColor(R.color.menu_icon_bight_color))
                ivSetting.setTint(context.getColor(R.color.menu_icon_bight_color))

            }else{
                ivCatalog.setTint(context.getColor(R.color.menu_icon_bright_color))
                ivReadProgress.setTint(context.getColor(R.color.menu_icon_bright_color))
                ivFont.setTint(context.getColor(R.color.menu_icon_bright_color))
                ivSetting.setTint(context.getColor(R.color.menu_icon_bright_color))
            }
            tvCatalog.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvCatalog.setTextColor(context.getColor(R.color.read_setting_text_color))
            tvReadProgress.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvReadProgress.setTextColor(context.getColor(R.color.read_setting_text_color))
            tvFont.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvFont.setTextColor(context.getColor(R.color.read_setting_text_color))
            tvSetting.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvSetting.setTextColor(context.getColor(R.color.read_setting_text_color))
            // Listeners on the event bus use this status to close their panels.
            LiveEventBus.get<Int>("closeDialog").post(status)

        }
    }

    /**
     * 动画
     */
    private fun initAnimation() {
        // Only the top animations carry the listeners, so each show or hide runs the listener code
        // once rather than once per bar.
        menuTopIn.setAnimationListener(menuInListener)
        menuTopOut.setAnimationListener(menuOutListener)
    }

    fun upBookView(title: String, subtitle: String) {
        binding.run {
            titleBar.title = title
            titleBar.subtitle = subtitle
        }
    }

    /**
     * 进入书显示听书面板
     */
    fun initReadAloudState() {
        binding.run {
            if (!isShowProgress) {
                if (!BaseReadAloudService.isPlay()) {
                    readAloudControlLayout.gone()
                } else {
                    readAloudControlLayout.visible()
                    readAloudButton.gone()
                }
            } else {
                readAloudControlLayout.gone()
                readAloudButton.gone()
            }
        }
    }

    /**
     * (0:停止，3:暂停)
     */

    fun updateReadAloudState(status: Int) {
        binding.run {
            when (status) {
                0 -> {
                    readAloudControlLayout.gone()
                    return
                }
                else -> {
                    readAloudControlLayout.visible()
                    readAloudButton.gone()
                }
            }
            if (status == 3) {
                readAloudStartButton.visible()
                readAloudStopButton.gone()
            } else {
                readAloudStartButton.gone()
                readAloudStopButton.visible()
            }
        }
    }


    /**
     * Closes any open panel and hides the menu, then starts reading aloud after the hide finishes;
     * if the menu is already hidden, runMenuOut skips the hide and this follow-up does not run.
     */
    fun readAloudClick() {
        binding.run {
            closeDialog()
            runMenuOut {
                callBack.onClickReadAloud()
                callBack.showReadAloudDialog()
                readAloudButton.gone()
                readAloudControlLayout.visible()
            }
        }
    }

    private fun formatDuration(durationMillis: Long): String {
        return String.format(
            "%02d:%02d:%02d",
            durationMillis / (1000 * 60 * 60) % 24,
            durationMillis / (1000 * 60) % 60,
            durationMillis / 1000 % 60
        )
    }

    private var freeTimeTask: TimerTask? = null


    //取消计时器
    private fun cancelFreeTimer() {
        if (freeTimeTask != null) {
            freeTimeTask!!.cancel()
        }
    }

    //开始计时器
    fun startFreeTimer() {
    }

    /**
     * 回调接口
     */
    interface CallBack {
        /**
         * onMenuShow and onMenuHide are called at the start of runMenuIn and runMenuOut, before
         * any animation begins.
         */
        fun onMenuShow()
        fun onMenuHide()
        /**
         * Called when the slide-in starts and ends and when the slide-out ends, so the host can
         * update the system bars each time.
         */
        fun upSystemUiVisibility()
        fun addBookmark()       //添加书签
        fun openChapterList()   //目录
        fun onClickReadProgress()
        fun showReadStyle()   //界面
        fun showMoreSetting() //设置
        fun onClickReadAloud()
        fun showReadAloudDialog()  //目录朗读
        fun openReadAloudSelectDialog()

    }


}
