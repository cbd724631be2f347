/*
 * Base for activities whose screen is a ViewBinding placed under a shared title bar: onCreate
 * builds the base layout, asks the subclass for its binding through createVB and only then calls
 * initView, so both bindings are ready inside initView. For MainActivity the title bar is moved
 * out of the base layout into the first child of the subclass root, and that root becomes the
 * content view; every other activity is shown inside the base layout's container. Helper setters
 * reveal and wire the title text and the left, right and extra buttons, the toolbar's top padding
 * follows the system bar insets, and EventBus registration is opt-in through the RegisterEventBus
 * annotation.
 */
package com.ralnelin.kredreader.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.ActivityBaseBinding
import com.ralnelin.kredreader.read.utils.dpToPx
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.util.RegisterEventBus
import com.ralnelin.kredreader.util.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var viewBinding: VB
    lateinit var baseBinding: ActivityBaseBinding
    abstract fun initView()
    abstract fun createVB(): VB
    /**
     * Records whether onStart registered this activity, so repeated onStart calls register only
     * once and onDestroy unregisters only what was registered.
     */
    private var mHaveRegisterEventBus: Boolean = false
    val isInMultiWindow: Boolean
        get() = isInMultiWindowMode
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 启用 Edge-to-Edge
        enableEdgeToEdge()

        // The status bar color and system UI flags are applied before any layout is inflated.
        showSystemUI(getColor(R.color.main_color_bg))
        // 初始化视图绑定
        baseBinding = ActivityBaseBinding.inflate(layoutInflater)
        // createVB runs after baseBinding exists, so an override may already use it; initView
        // comes later, after the content view is set.
        viewBinding = createVB()
        val toolbar = baseBinding.toolbarMain
        when (this) {
            is MainActivity -> {
                // MainActivity's root must have a ViewGroup as its first child, because the
                // toolbar is inserted at index 0 of it with a hard cast; the View form of
                // setContentView used below is not the overridden resource-id form, so this root
                // replaces the whole content.
                val mainContainer = viewBinding.root

                // 解除工具栏与基础布局的绑定
                baseBinding.root.removeView(toolbar)

                // 将工具栏添加到主容器中
                (mainContainer as? ViewGroup)?.apply {
                    (mainContainer.getChildAt(0)as ViewGroup).addView(toolbar, 0) // 添加到顶部
                }

                // 设置主容器为 ContentView
                setContentView(mainContainer)
            }
            else -> {
                // 将子布局添加到基础布局的容器
                baseBinding.container.addView(viewBinding.root)
                // 设置基础布局为 ContentView
                setContentView(baseBinding.root)
            }
        }
        // 初始化设置
        val mThemeMode: String by SPUtils("themeMode", "2")
        val color = if (mThemeMode == "1") R.color.transparent else R.color.qr_start_color

        initView()
        // The inset listener is attached after initView, once the subclass has set up its views.
        handleSystemInsets()
    }
    /**
     * The color argument is a resolved color value, not a resource id; the flags lay content out
     * behind the status and navigation bars and hide the navigation bar.
     */
    open fun showSystemUI(color:Int) {
        window.statusBarColor =color
        val window: View = window.decorView
        window.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        WindowInsetsCompat.Type.statusBars()


    }
    /**
     * Unlike showSystemUI, this adds FULLSCREEN to hide the status bar and leaves out the two
     * LAYOUT flags.
     */
    open fun hideSystemUI(){
        val window: View = this.window.getDecorView()
        window.systemUiVisibility =(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
    }
    /**
     * 处理系统插入（如状态栏和导航栏）
     */
    private fun handleSystemInsets() {
        // On each inset pass the toolbar's top padding becomes the system-bar top inset plus
        // 16.dpToPx(); returning CONSUMED means the toolbar's children receive no insets.
        ViewCompat.setOnApplyWindowInsetsListener(baseBinding.toolbarMain) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val paddingTop = systemBars.top + 16.dpToPx() // 状态栏高度 + 16dp
            view.updatePadding(top = paddingTop)
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * colorId goes straight to setBackgroundColor, so it must be a color value, not a resource id.
     */
    fun setTitleBg(colorId: Int) {
        baseBinding.toolbarMain.setBackgroundColor(colorId)
    }

    /**
     * 判断该项目是否需要注册EventBus
     */
    override fun onStart() {
        super.onStart()
        //判断是否注册了EventBus 以及该Activity是否需要注册EventBus
        if (this.javaClass.isAnnotationPresent(RegisterEventBus::class.java) && !mHaveRegisterEventBus) {
            mHaveRegisterEventBus = true
            EventBus.getDefault().register(this)
        }
    }

    fun setTitleText(text: String) {
        baseBinding.textTitle.text = text
    }

    fun setLeftImage(id: Int, clickListener: View.OnClickListener) {
        baseBinding.imageLeft.setImageResource(id)
        baseBinding.imageLeft.visibility = View.VISIBLE
        baseBinding.imageLeft.setOnClickListener(clickListener)
    }

    fun setRightImage(id: Int, clickListener: View.OnClickListener) {
        baseBinding.imageRight.setImageResource(id)
        baseBinding.imageRight.visibility = View.VISIBLE
        baseBinding.imageRight.setOnClickListener(clickListener)
    }

    fun setOtherImage(id: Int, clickListener: View.OnClickListener) {
        baseBinding.imageOther.setImageResource(id)
        baseBinding.imageOther.visibility = View.VISIBLE
        baseBinding.imageOther.setOnClickListener(clickListener)
    }

    fun setRightTextBtn(text: String, clickListener: View.OnClickListener) {
        baseBinding.textRight.text = text
        baseBinding.textRight.visibility = View.VISIBLE
        baseBinding.textRight.setOnClickListener(clickListener)
    }

    /**
     * The plain right text button is hidden so only this one shows in that place.
     */
    fun setRightOtherTextBtn(text: String, clickListener: View.OnClickListener) {
        baseBinding.textRight.visibility = View.GONE
        baseBinding.textRightOther.text = text
        baseBinding.textRightOther.visibility = View.VISIBLE
        baseBinding.textRightOther.setOnClickListener(clickListener)
    }

    /**
     * eventbus接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeBaseEvent(event: String) {}

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if onStart registered, so activities without the annotation never call
        // unregister.
        if (mHaveRegisterEventBus) EventBus.getDefault().unregister(this)
    }

    /**
     * 添加子布局到基础布局
     */
    override fun setContentView(layoutResID: Int) {
        // Resource-id content is inflated into the base container, so the shared title bar stays
        // above it.
        LayoutInflater.from(this).inflate(layoutResID, baseBinding.container)
    }

}
