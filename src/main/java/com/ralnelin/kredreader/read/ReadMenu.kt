/*
 * Shows a reading-screen overlay with a top title bar and a bottom menu, and forwards the user's
 * choices to the host activity through CallBack. runMenuIn and runMenuOut play slide animations,
 * or call the listener methods directly when animation is off, so the setup and teardown steps run
 * either way. The four tab buttons (catalog, progress, style, settings) share flags and highlight
 * styling: closeDialog clears all of them and posts on the "closeDialog" event bus channel before
 * a tab sets its own. Read-aloud buttons follow the playback state, and a Timer task counts down
 * the free read-aloud time shown in the menu.
 */
package com.ralnelin.kredreader.read

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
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

import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.ViewReadMenuBinding
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.read.service.BaseReadAloudService
import com.ralnelin.kredreader.read.ui.Selector
import com.ralnelin.kredreader.read.utils.ColorUtils
import com.ralnelin.kredreader.read.utils.activity
import com.ralnelin.kredreader.read.utils.dpToPx
import com.ralnelin.kredreader.read.utils.getBottomBackground
import com.ralnelin.kredreader.read.utils.getPrimaryTextColor
import com.ralnelin.kredreader.read.utils.getPrefBoolean
import com.ralnelin.kredreader.read.utils.gone
import com.ralnelin.kredreader.read.utils.invisible
import com.ralnelin.kredreader.read.utils.runOnUI
import com.ralnelin.kredreader.read.utils.setTint
import com.ralnelin.kredreader.read.utils.visible
import com.ralnelin.kredreader.ui.ResourcesActivity
import com.ralnelin.kredreader.util.DialogUtil

import java.util.Timer
import java.util.TimerTask

class ReadMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Casts the hosting activity each time it is read, so the activity must implement CallBack or
     * the first use throws ClassCastException.
     */
    private val callBack: CallBack get() = activity as CallBack
    private val binding: ViewReadMenuBinding =
        ViewReadMenuBinding.inflate(LayoutInflater.from(context), this, true)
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
    /**
     * True only when the bar style follows the page and the current background type is 0;
     * upColorConfig then takes its colors from the page config.
     */
    private val immersiveMenu: Boolean
        get() = AppConfig.readBarStyleFollowPage && ReadBookConfig.durConfig.curBgType() == 0
    private val showBrightnessView: Boolean
        get() = context.getPrefBoolean("showBrightnessView", true)
    /**
     * Starts from a resource color; reset() replaces bgColor and textColor through upColorConfig.
     */
    private var bgColor: Int = context.getColor(R.color.read_menu_bg)
    private var textColor = context.getColor(R.color.read_title_color)
    private var bottomBackgroundList =
        Selector.colorBuild()
            .setDefaultColor(bgColor)
            .setPressedColor(ColorUtils.darkenColor(bgColor))
            .create()
    /**
     * Set by each runMenuOut call and run when the out animation ends, so a later runMenuOut
     * replaces a callback that has not run yet.
     */
    private var onMenuOutEnd: (() -> Unit)? = null
    private lateinit var rightIcon: ImageView
    /**
     * After any tab click at most one of these four flags is true, because every click path calls
     * closeDialog first and closeDialog clears all four.
     */
    var isShowToc = false
    var isShowProgress = false
    var isShowStyle = false
    var isShowSettings = false
    /**
     * This class only clears the flag, when the out animation ends.
     */
    var canShowMenu = false
    private var freeTimeTask:TimerTask? = null
    /**
     * Once the user dismisses the free-time bar this stays false for the life of the view, so
     * startFreeTimer will not show the bar again and a running task hides the bar on its next
     * tick.
     */
    private var isShowFreeTime = true
    var isShowMenu = false

    private var confirmSkipToChapter = false

    /**
     * Attached only to menuTopIn, so it reacts to the title bar animation; the bottom animation
     * runs alongside it without a listener.
     */
    private val menuInListener = object : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {
            callBack.upSystemUiVisibility()
            // Records the bottom bar height in the shared companion field before the menu finishes
            // appearing.
            menuHeight = binding.llBottomBg.height
            initReadAloudState()
        }

        override fun onAnimationEnd(animation: Animation) {
            // The background tap-to-dismiss listener is attached only after the menu has fully
            // entered and is removed when the exit starts, so taps during an animation do not
            // start a second runMenuOut.
            binding.vwMenuBg.setOnClickListener { runMenuOut() }
            callBack.upSystemUiVisibility()
        }

        override fun onAnimationRepeat(animation: Animation) {

        }

    }

    private val menuOutListener = object : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {
            binding.vwMenuBg.setOnClickListener(null)
            // Posts status 1 on the event bus, while tab clicks post 0, so subscribers can tell a
            // menu exit from a tab switch.
            closeDialog(1)
        }

        // Hides the views first, then runs the pending callback, so work such as showing the
        // read-aloud dialog happens after the menu is gone.
        override fun onAnimationEnd(animation: Animation) {
            invisible()
            binding.titleBar.invisible()
            binding.bottomMenu.invisible()
            canShowMenu = false
            onMenuOutEnd?.invoke()
            callBack.upSystemUiVisibility()
        }

        override fun onAnimationRepeat(animation: Animation) {

        }

    }

    /**
     * initView runs before bindEvent so rightIcon and the animation listeners exist before any
     * click can reach them.
     */
    init {
        initView()
        bindEvent()
    }

    private fun initView() {
        binding.run {
            // The infix and binds tighter than ==, so the masked night bits are compared with
            // UI_MODE_NIGHT_YES to choose the dark or light control icon.
            if(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK==Configuration.UI_MODE_NIGHT_YES){
                readDialog.setImageResource(R.mipmap.ic_read_aloud_control)
            }else{
                readDialog.setImageResource(R.mipmap.ic_read_aloud_control_light)
            }
            initAnimation()
            titleBar.setTextColor(textColor)
            titleBar.setBackgroundColor(bgColor)
            titleBar.setColorFilter(context.getColor(R.color.read_title_color), PorterDuff.Mode.SRC_IN)
            // initView also runs from reset(); the guard keeps a second bookmark icon from being
            // added to the toolbar.
            if (!::rightIcon.isInitialized) addRightIcon()
            val drawable = GradientDrawable()
            drawable.cornerRadius = 5f.dpToPx()
            drawable.setColor(ColorUtils.adjustAlpha(bgColor, 0.5f))
            llBottomBg.setBackgroundColor(bgColor)
        }
    }

    private fun addRightIcon() {
        rightIcon = ImageView(context)
        rightIcon.setImageResource(R.mipmap.ic_add_bookmark)
        rightIcon.setColorFilter(context.getColor(R.color.read_title_color), PorterDuff.Mode.SRC_IN)
        val layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.END
        rightIcon.layoutParams = layoutParams
        binding.titleBar.toolbar.addView(rightIcon)
        rightIcon.setOnClickListener {
            callBack.addBookmark()
        }
    }

    /**
     * Refreshes the shared menuHeight on every layout pass, not only when the menu animates in.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        menuHeight = binding.llBottomBg.height
    }

    /**
     * Colors are recomputed before initView, because initView applies bgColor and textColor to the
     * title bar and bottom bar.
     */
    fun reset() {
        upColorConfig()
        initView()
    }

    /**
     * In immersive mode the page background string is parsed; if parsing throws, runCatching falls
     * back to the theme bottom background. Outside immersive mode the theme color is used
     * directly.
     */
    private fun upColorConfig() {
        bgColor = if (immersiveMenu) {
            kotlin.runCatching {
                Color.parseColor(ReadBookConfig.durConfig.curBgStr())
            }.getOrDefault(context.getBottomBackground())
        } else {
            context.getBottomBackground()
        }
        // Outside immersive mode the text color is picked from whether bgColor is light, so a
        // light background gets the dark primary text color and the reverse.
        textColor = when {
            immersiveMenu -> ReadBookConfig.durConfig.curTextColor()
            else -> context.getPrimaryTextColor(ColorUtils.isColorLight(bgColor))
        }
        bottomBackgroundList =
            Selector.colorBuild()
                .setDefaultColor(bgColor)
                .setPressedColor(ColorUtils.darkenColor(bgColor))
                .create()
    }

    /**
     * Animation is on by default except in e-ink mode. Without it, the in-listener is called
     * directly so the same system UI, height and read-aloud setup still happens.
     */
    fun runMenuIn(anim: Boolean = !AppConfig.isEInkMode) {
        this.run {
            callBack.onMenuShow()
            visible()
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
    }

    /**
     * onMenuHide is called and the callback stored even when the view is not VISIBLE; in that case
     * nothing is animated and the stored callback does not run.
     */
    fun runMenuOut(
        anim: Boolean = !AppConfig.isEInkMode,
        onMenuOutEnd: (() -> Unit)? = null
    ) {
        callBack.onMenuHide()
        this.onMenuOutEnd = onMenuOutEnd
            if (this.visibility == VISIBLE) {
                if (anim) {
                    binding.titleBar.startAnimation(menuTopOut)
                    binding.bottomMenu.startAnimation(menuBottomOut)
                } else {
                    menuOutListener.onAnimationStart(menuBottomOut)
                    menuOutListener.onAnimationEnd(menuBottomOut)
                }
            }
    }

    /**
     * readType 1 turns the right icon into an add-to-bookshelf button; readType 0 turns it back
     * into the bookmark button; any other value leaves the icon and its listener unchanged.
     */
    fun changeRightIcon() {
        if (ReadBook.readType == 1){
            rightIcon.setImageResource(R.mipmap.icon_add_book)
            rightIcon.setColorFilter(context.getColor(R.color.main_color), PorterDuff.Mode.SRC_IN)

            rightIcon.setOnClickListener {
                if (!ReadBook.isAddBookShelf()) {
                    // The lookup key is the current KRed name when it is non-empty, otherwise the
                    // book name; only the first match is used.
                    val list = if (ResourcesActivity.currentKRedName.isNotEmpty()) {
                        ResourcesDBManager.queryByFilePath(ResourcesActivity.currentKRedName)
                    } else {
                        ResourcesDBManager.queryByFilePath(ReadBook.book!!.name)
                    }
                    // With no matching record nothing is added and the book is not marked as on
                    // the shelf, so a later tap tries again.
                    if (list.isNotEmpty()) {
                        if (ResourcesActivity.currentKRedName.isNotEmpty()) {
                            BookshelfManager.addKredFileToBookshelf(
                                context,
                                ReadBook.book!!.bookUrl,
                                list[0]
                            )
                        } else {
                            BookshelfManager.addBookShelf(context, list[0])
                        }
                        ReadBook.setAddBookShelf(true)
                    }
                } else {
                    // If the book is already on the shelf, the tap only shows the success dialog.
                    DialogUtil.addBookShelfSuccessDialog(context)
                }
            }
        }
        if (ReadBook.readType==0){
            rightIcon.setImageResource(R.mipmap.ic_add_bookmark)
            rightIcon.setColorFilter(context.getColor(R.color.read_title_color), PorterDuff.Mode.SRC_IN)
            rightIcon.setOnClickListener {
                callBack.addBookmark()
            }
        }
    }

    /**
     * Each tab toggles: a first tap clears every tab, opens its panel and highlights itself, and a
     * second tap on the same tab only clears. Tapping another tab while one is open closes the old
     * one and opens the new one in the same tap.
     */
    private fun bindEvent() {
        binding.run {
            vwMenuBg.setOnClickListener { runMenuOut() }
            llCatalog.setOnClickListener {
                if(!isShowToc){
                    closeDialog(0)
                    callBack.openChapterList()
                    isShowToc=true
                    ivCatalog.setTint(context.getColor(R.color.txt_menu_icon_select_color))
                    tvCatalog.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvCatalog.setTextColor(context.getColor(R.color.txt_menu_icon_select_color))
                }else{
                    closeDialog(0)
                }
            }
            llReadProgress.setOnClickListener {
                if(!isShowProgress){
                    closeDialog(0)
                    // Showing progress hides both read-aloud controls; initReadAloudState keeps
                    // them hidden while isShowProgress is set.
                    readAloudButton.invisible()
                    readAloudControlLayout.gone()
                    callBack.onClickReadProgress()
                    ivReadProgress.setTint(context.getColor(R.color.txt_menu_icon_select_color))
                    tvReadProgress.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvReadProgress.setTextColor(context.getColor(R.color.txt_menu_icon_select_color))
                    isShowProgress=true
                }else{
                    closeDialog(0)
                }
            }
            readAloudButton.setOnClickListener {
                readAloudClick()
            }
            // Start and stop both call onClickReadAloud; only the visibility swap differs, so the
            // button shown is always the opposite of the one tapped.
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
            readAloudCancelButton.setOnClickListener{
                // Stops playback here instead of through the callback and restores the single
                // read-aloud entry button.
                ReadAloud.stop(context)
                readAloudControlLayout.gone()
                readAloudButton.visible()
            }
            // The dialog is opened from the exit callback, so it appears only after the menu has
            // finished hiding.
            readDialog.setOnClickListener {
                runMenuOut {
                    callBack.showReadAloudDialog()
                }
            }
            readFreeCancelButton.setOnClickListener {
                isShowFreeTime = false
                freeReadControl.gone()
            }
            llFont.setOnClickListener {
                if(!isShowStyle){
                    closeDialog(0)
                    callBack.showReadStyle()
                    isShowStyle = true
                    ivFont.setTint(context.getColor(R.color.txt_menu_icon_select_color))
                    tvFont.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvFont.setTextColor(context.getColor(R.color.txt_menu_icon_select_color))
                }else{
                    closeDialog(0)
                }
            }
            llSetting.setOnClickListener {
                if(!isShowSettings){
                    closeDialog(0)
                    callBack.showMoreSetting()
                    isShowSettings=true
                    ivSetting.setTint(context.getColor(R.color.txt_menu_icon_select_color))
                    tvSetting.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvSetting.setTextColor(context.getColor(R.color.txt_menu_icon_select_color))
                }else{
                    closeDialog(0)
                }
            }
        }
    }

    /**
     * status is not used in the view reset and is only forwarded on the event bus.
     */
    fun closeDialog(status:Int){
        isShowToc=false
        isShowProgress=false
        isShowStyle=false
        isShowSettings=false
        binding.run {
            // Night mode uses menu_icon_bight_color and day mode menu_icon_bright_color for the
            // idle icon tint.
            if(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK==Configuration.UI_MODE_NIGHT_YES){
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

        }
        LiveEventBus.get<Int>("closeDialog").post(status)
    }

    /**
     * Only the top animations get listeners; setAnimationListener replaces the old one, so calling
     * this again from reset() does not stack listeners.
     */
    private fun initAnimation() {
        menuTopIn.setAnimationListener(menuInListener)
        menuTopOut.setAnimationListener(menuOutListener)
    }

    fun upBookView() {
        binding.titleBar.title = ReadBook.book?.name
    }

    /**
     * With the progress panel open, both controls are hidden. Otherwise a playing service shows
     * the control layout and a stopped one shows the entry button.
     */
    fun initReadAloudState(){
        if(!isShowProgress){
            if (!BaseReadAloudService.isPlay()) {
                binding.readAloudControlLayout.gone()
                binding.readAloudButton.visible()
            }else {
                binding.readAloudControlLayout.visible()
                binding.readAloudButton.gone()
            }
        }else{
            binding.readAloudControlLayout.gone()
            binding.readAloudButton.gone()
        }
    }

    /**
     * 朗读状态
     * 0 停止
     * 3 显示开始按钮，其余显示暂停按钮
     */
    fun updateReadAloudState(status: Int) {
        // For example, status 0 shows the entry button, status 3 shows the control layout with the
        // start button, and status 1 shows the control layout with the stop button.
        when (status) {
            0 -> {
                binding.readAloudControlLayout.gone()
                binding.readAloudButton.visible()
            }
            else -> {
                binding.readAloudControlLayout.visible()
                binding.readAloudButton.gone()
                when (status) {
                    3 -> {
                        binding.readAloudStartButton.visible()
                        binding.readAloudStopButton.gone()
                    }
                    else -> {
                        binding.readAloudStartButton.gone()
                        binding.readAloudStopButton.visible()
                    }
                }
            }
        }
    }

    /**
     * Clears the tabs, then defers starting playback and the dialog until the menu has finished
     * hiding.
     */
    fun readAloudClick(){
        binding.run {
            closeDialog(0)
            runMenuOut {
                callBack.onClickReadAloud()
                callBack.showReadAloudDialog()
                readAloudButton.gone()
                readAloudControlLayout.visible()
            }
        }
    }

    /**
     * For example, 3,723,000 ms gives 1 h, 2 min, 3 s, shown as "01:02:03". Hours wrap at 24, so
     * 25 hours show as 01.
     */
    private fun formatDuration(durationMillis: Long): String {
        val hours = (durationMillis / (1000 * 60 * 60)) % 24
        val minutes = (durationMillis / (1000 * 60)) % 60
        val seconds = (durationMillis / 1000) % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    fun startFreeTimer(){
        // freeReadAloudTime is compared with the current epoch millis, so the bar shows only while
        // that moment is still ahead and the user has not dismissed it.
        if ((AppConfig.freeReadAloudTime -System.currentTimeMillis()) > 0 && isShowFreeTime){
            binding.freeReadControl.visible()
            // The label is filled right away because the first timer tick comes only after one
            // second.
            binding.freeReadTimeText.setText(formatDuration(AppConfig.freeReadAloudTime -System.currentTimeMillis()))
            // run executes on the Timer's background thread, so every view change is posted
            // through runOnUI.
            freeTimeTask = object : TimerTask() {
                override fun run() {
                    if((AppConfig.freeReadAloudTime -System.currentTimeMillis()) > 0 && isShowFreeTime){
                        runOnUI {
                            binding.freeReadTimeText.setText(formatDuration(AppConfig.freeReadAloudTime -System.currentTimeMillis()))
                        }
                    }else{
                        runOnUI {
                            cancelFreeTimer()
                            binding.freeReadControl.gone()
                        }
                    }
                }
            }
            // Ticks after 1 s and then every 1 s. Each call creates a new Timer and overwrites
            // freeTimeTask, which holds only the most recent task.
            Timer().schedule(freeTimeTask!!, 1000, 1000) //定时器
        }else{
            binding.freeReadControl.gone()
        }
    }

    private fun cancelFreeTimer(){
        // Cancels the task held in freeTimeTask so it stops ticking; a null task is ignored.
        freeTimeTask?.cancel()
    }

    companion object {
        /**
         * Shared by all ReadMenu instances; it is updated on each layout pass and when the
         * in-animation starts.
         */
        var menuHeight = 0 //底部菜单的高度
    }

    /**
     * Implemented by the hosting activity; the menu uses it to open panels and dialogs, add
     * bookmarks, toggle read-aloud and refresh the system UI around show and hide.
     */
    interface CallBack {
        fun showMoreSetting()//更多阅读设置
        fun showReadStyle() //显示样式
        fun showReadAloudDialog()
        fun openChapterList()
        fun onClickReadProgress()//进度菜单
        fun addBookmark()
        fun onClickReadAloud() //朗读操作
        fun onMenuShow()
        fun onMenuHide()
        fun upSystemUiVisibility()
    }
}
