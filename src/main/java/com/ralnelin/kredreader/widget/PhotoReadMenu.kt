/*
 * A FrameLayout overlay for a page-reading screen that slides a title bar and a bottom menu in and
 * out, forwards button taps to the hosting activity through CallBack, and manages a toolbar icon
 * that either adds a bookmark or adds the book to the shelf. runMenuIn and runMenuOut either start
 * animations whose listeners finish the work, or, when animation is off (the default in e-ink
 * mode), call those listener methods directly so the same state changes happen. The companion's
 * menuHeight is refreshed on every layout pass and whenever the menu starts to show. closeDialog
 * clears the four show flags and posts a status on the "closeDialog" event bus channel.
 */
package com.ralnelin.kredreader.widget

import android.content.Context
import android.graphics.PorterDuff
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
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.ViewPdfReadMenuBinding
import com.ralnelin.kredreader.greendao.ResourcesEntity
import com.ralnelin.kredreader.manager.BookshelfManager
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.read.AppConfig
import com.ralnelin.kredreader.read.ui.Selector
import com.ralnelin.kredreader.read.utils.ColorUtils
import com.ralnelin.kredreader.read.utils.dpToPx
import com.ralnelin.kredreader.read.utils.FileUtils
import com.ralnelin.kredreader.read.utils.activity
import com.ralnelin.kredreader.read.utils.getPrefBoolean
import com.ralnelin.kredreader.read.utils.invisible
import com.ralnelin.kredreader.read.utils.visible
import com.ralnelin.kredreader.ui.ResourcesActivity
import com.ralnelin.kredreader.util.DialogUtil
import com.ralnelin.kredreader.util.SPUtils

/**
 * 阅读界面菜单
 */
open class PhotoReadMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout.
     */
    protected val binding = ViewPdfReadMenuBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Re-evaluated on each access by casting the host activity, so the cast fails if the activity
     * does not implement CallBack.
     */
    private val callBack: CallBack get() = activity as CallBack
    private val showBrightnessView: Boolean
        get() = context.getPrefBoolean("showBrightnessView", true)
    var isShowMenu = false
    private var confirmSkipToChapter = false
    var canShowMenu = false
    /**
     * Stored by runMenuOut and run when the out animation ends; each runMenuOut call replaces it,
     * so an earlier pending callback is dropped.
     */
    private var onMenuOutEnd: (() -> Unit)? = null
    /**
     * These flags are cleared together by closeDialog; only isShowToc is set here, by the catalog
     * button.
     */
    var isShowStyle = false
    var isShowToc = false
    var isShowProgress = false
    var isShowSettings = false

    /**
     * The four animations are loaded on first use; only the two top animations get listeners, in
     * initAnimation.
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

    private var bgColor: Int = context.getColor(R.color.read_menu_bg)

    private var textColor: Int = context.getColor(R.color.read_title_color)

    /**
     * Delegated to SPUtils under the key PHOTO_PAGE_SCROLL with default true; it selects the
     * horizontal or vertical flip icon and is toggled by the flip-page button.
     */
    open var photoPageScroll by SPUtils("PHOTO_PAGE_SCROLL", true)

    private var bottomBackgroundList =
        Selector.colorBuild()
            .setDefaultColor(bgColor)
            .setPressedColor(ColorUtils.darkenColor(bgColor))
            .create()
    /**
     * Created once by addRightIcon during initView, so changeRightIcon can rely on it after
     * construction.
     */
    private lateinit var rightIcon: ImageView

    private val menuInListener = object : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {
            callBack.upSystemUiVisibility()
            // Captures the bottom bar height into the shared menuHeight as soon as the menu starts
            // to appear.
            menuHeight = binding.llBottomBg.height
        }

        override fun onAnimationEnd(animation: Animation) {
            // Tapping the background closes the menu only after the in animation has finished.
            binding.vwMenuBg.setOnClickListener { runMenuOut() }
            callBack.upSystemUiVisibility()
        }

        override fun onAnimationRepeat(animation: Animation) {
        }

    }

    private val menuOutListener = object : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {
            // Removing the tap handler stops repeated background taps from restarting the out
            // animation while it runs.
            binding.vwMenuBg.setOnClickListener(null)
            closeDialog(1)
        }

        // Views are hidden only at the end, so they stay visible while sliding out.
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
     * initView runs first because it attaches the animation listeners and the right icon before
     * the click events are bound.
     */
    init {
        initView()
        bindEvent()
    }

    /**
     * Also called from reset; every listener is set again, and the isInitialized check keeps a
     * second call from adding another icon to the toolbar.
     */
    private fun initView() {
        with(binding) {
            initAnimation()
            titleBar.setTextColor(textColor)
            titleBar.setBackgroundColor(bgColor)
            titleBar.setColorFilter(context.getColor(R.color.read_title_color), PorterDuff.Mode.SRC_IN)
            if(photoPageScroll) {
                ivFlipPage.setImageResource(R.mipmap.icon_flip_page_h)
            }else{
                ivFlipPage.setImageResource(R.mipmap.icon_flip_page)
            }
            if (!::rightIcon.isInitialized) addRightIcon()
            llPrePage.setOnClickListener {
                callBack.onPrePage()
            }
            llNextPage.setOnClickListener {
                callBack.onNextPage()
            }
            llFlipPage.setOnClickListener {
                // The value is flipped before onFlipPage, so the new mode is already stored when
                // the host reacts.
                photoPageScroll=!photoPageScroll
                callBack.onFlipPage()
                if(photoPageScroll) {
                    ivFlipPage.setImageResource(R.mipmap.icon_flip_page_h)
                }else{
                    ivFlipPage.setImageResource(R.mipmap.icon_flip_page)
                }
            }
            llSetting.setOnClickListener {
                // The menu hides itself after asking the host to show settings.
                callBack.showMoreSetting()
                runMenuOut()
            }
        }
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = 5f.dpToPx()
        gradientDrawable.setColor(
            ColorUtils.adjustAlpha(bgColor, 0.5f)
        )
        with(binding) {
            llBottomBg.setBackgroundColor(bgColor) //阅读页面底部菜单
            // The catalog slot shows the bookmark icon and label, while its click is bound in
            // bindEvent.
            ivCatalog.setColorFilter(textColor,PorterDuff.Mode.SRC_IN)//阅读页面底部目录菜单书签
            ivCatalog.setImageResource(com.ralnelin.kredreader.R.mipmap.photo_add_bookmark)
            tvCatalog.setTextColor(textColor)
            tvCatalog.text=context.getString(com.ralnelin.kredreader.R.string.bookmark)
            ivFlipPage.setColorFilter(textColor,PorterDuff.Mode.SRC_IN)
            tvFlipPage.setTextColor(textColor)
            ivPrePage.setColorFilter(textColor,PorterDuff.Mode.SRC_IN)
            tvPrePage.setTextColor(textColor)
            ivNextPage.setColorFilter(textColor,PorterDuff.Mode.SRC_IN)
            tvNextPage.setTextColor(textColor)
            ivSetting.setColorFilter(textColor,PorterDuff.Mode.SRC_IN)
            tvSetting.setTextColor(textColor)
            if(photoPageScroll) {
                ivFlipPage.setImageResource(R.mipmap.icon_flip_page_h)
            }else{
                ivFlipPage.setImageResource(R.mipmap.icon_flip_page)
            }
        }

    }

    private fun addRightIcon() {
        rightIcon = ImageView(context);
        rightIcon.setImageResource(R.mipmap.ic_add_bookmark)
        rightIcon.setColorFilter(context.getColor(R.color.read_title_color), PorterDuff.Mode.SRC_IN)
        val layoutParams = Toolbar.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Toolbar.LayoutParams with END gravity places the icon at the right end of the toolbar.
        layoutParams.gravity = Gravity.END
        rightIcon.layoutParams = layoutParams
        binding.titleBar.toolbar
            .addView(rightIcon)
        rightIcon.setOnClickListener {
            callBack.addBookmark()
        }

    }

    /**
     * readType 1 turns the icon into an add-to-shelf button tinted with the main color; readType 0
     * restores the bookmark icon and click; any other value leaves the icon unchanged.
     */
    fun changeRightIcon(book: ShelfBook) {
        if (book.readType == 1) {
            rightIcon.setImageResource(R.mipmap.icon_add_book);
            rightIcon.setColorFilter(context.getColor(R.color.main_color), PorterDuff.Mode.SRC_IN)
            rightIcon.setOnClickListener {
                if (!book.isAddBookShelf) {
                    var mResources: MutableList<ResourcesEntity>
                    // A non-empty ResourcesActivity.currentKRedName is used as the lookup key;
                    // otherwise the name derived from the book's file path is used.
                    if (ResourcesActivity.currentKRedName.isNotEmpty()) {
                        mResources =
                            ResourcesDBManager.queryByFilePath(ResourcesActivity.currentKRedName)
                    } else {
                        mResources =
                            ResourcesDBManager.queryByFilePath(FileUtils.getName(book.filePath))
                    }

                    // Only the first matching resource is added; with no match nothing is added
                    // and isAddBookShelf stays false, so the next tap retries.
                    if (!mResources.isEmpty()) {
                        if (ResourcesActivity.currentKRedName.isNotEmpty()) {
                            BookshelfManager.addKredFileToBookshelf(
                                context,
                                book.filePath,
                                mResources[0]
                            )
                        } else {
                            BookshelfManager.addBookShelf(context, mResources[0]);
                        }
                        book.isAddBookShelf = true
                    }
                } else {
                    // Once the book is on the shelf, later taps only show the success dialog.
                    DialogUtil.addBookShelfSuccessDialog(context);
                }
            }
        }
        if(book.readType == 0){
            rightIcon.setImageResource(R.mipmap.ic_add_bookmark)
            rightIcon.setOnClickListener {
                callBack.addBookmark()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Keeps the shared menuHeight in step with the bottom bar after every layout pass.
        menuHeight = binding.llBottomBg.height
    }

    /**
     * Rebuilds the color selector, then runs initView again to reapply colors, icons and
     * listeners.
     */
    fun reset() {
        upColorConfig()
        initView()
    }


    private fun upColorConfig() {
        bottomBackgroundList =
            Selector.colorBuild()
                .setDefaultColor(bgColor)
                .setPressedColor(ColorUtils.darkenColor(bgColor))
                .create()
    }

    /**
     * The views are made visible before animating so the slide-in is drawn; without animation the
     * listener methods are called directly, and the animation argument they receive is ignored.
     */
    fun runMenuIn(anim: Boolean = !AppConfig.isEInkMode) {
        callBack.onMenuShow()
        this.visible()
        binding.titleBar.visible()
        binding.bottomMenu.visible()//显示阅读界面底部变量
        when {
            !anim -> {
                menuInListener.onAnimationStart(menuBottomIn)
                menuInListener.onAnimationEnd(menuBottomIn)
            }
            else -> {
                binding.titleBar.startAnimation(menuTopIn)
                binding.bottomMenu.startAnimation(menuBottomIn)
            }
        }
    }

    /**
     * onMenuHide is always called and the end callback is always stored, but if this view is not
     * visible nothing else happens and that callback waits for a later out run.
     */
    fun runMenuOut(anim: Boolean = !AppConfig.isEInkMode, onMenuOutEnd: (() -> Unit)? = null) {
        callBack.onMenuHide()
        this.onMenuOutEnd = onMenuOutEnd
        if (this.isVisible) {
            when {
                !anim -> {
                    menuOutListener.onAnimationStart(menuBottomOut)
                    menuOutListener.onAnimationEnd(menuBottomOut)
                }
                else -> {
                    binding.titleBar.startAnimation(menuTopOut)
                    binding.bottomMenu.startAnimation(menuBottomOut)
                }
            }
        }
    }


    private fun bindEvent() {
        with(binding) {
            vwMenuBg.setOnClickListener { runMenuOut() }
            // The first tap closes other dialogs and opens the chapter list; a second tap only
            // calls closeDialog, which also resets isShowToc.
            llCatalog.setOnClickListener {
                if (!isShowToc) {
                    closeDialog(0)
                    callBack.openChapterList()
                    isShowToc = true
                } else {
                    closeDialog(0)
                }

            }
        }
    }

    /**
     * Status 1 is posted when the menu starts hiding and 0 from the catalog button.
     */
    fun closeDialog(status: Int) {
        isShowToc = false
        isShowProgress = false
        isShowStyle = false
        isShowSettings = false
        LiveEventBus.get<Int>("closeDialog")
            .post(status)
    }

    /**
     * Top and bottom animations start together, so the title bar's animation drives the show and
     * hide state; setAnimationListener replaces any earlier listener, so running initView twice
     * does not add a duplicate.
     */
    private fun initAnimation() {
        menuTopIn.setAnimationListener(menuInListener)
        menuTopOut.setAnimationListener(menuOutListener)
    }

    fun upBookView(title:String, subtitle: String) {
        binding.titleBar.title=title
        binding.titleBar.subtitle=(subtitle)
    }

    /** A book the right icon adds to the shelf while it is only previewed (readType 1). */
    interface ShelfBook {
        /**
         * Only the values 1 and 0 are handled by changeRightIcon.
         */
        val readType: Int
        val filePath: String
        /**
         * Set to true by changeRightIcon after a matching resource is added.
         */
        var isAddBookShelf: Boolean
    }

    /**
     * Implemented by the hosting activity; every menu action is forwarded through it.
     */
    interface CallBack {
        fun onBack()
        fun addBookmark()
        fun openChapterList()
        fun upSystemUiVisibility()
        fun onMenuShow()
        fun onMenuHide()
        fun onNextPage()
        fun onPrePage()
        fun showMoreSetting()
        fun onFlipPage()
    }

    companion object {
        /**
         * Shared by all instances; it stays 0 until the first layout or menu show.
         */
        var menuHeight = 0
    }
}
