package com.ralnelin.kredreader.read.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.bean.TxtBookMark
import com.ralnelin.kredreader.databinding.ActivityBookReadBinding
import com.ralnelin.kredreader.manager.BookUtils
import com.ralnelin.kredreader.read.AppConfig
import com.ralnelin.kredreader.read.ChapterProvider
import com.ralnelin.kredreader.read.ReadAloud
import com.ralnelin.kredreader.read.ReadBook
import com.ralnelin.kredreader.read.ReadBookConfig
import com.ralnelin.kredreader.read.ReadMenu
import com.ralnelin.kredreader.read.config.AutoReadDialog
import com.ralnelin.kredreader.read.config.DialogCallBack
import com.ralnelin.kredreader.read.config.MoreSettingDialog
import com.ralnelin.kredreader.read.config.ReadAloudDialog
import com.ralnelin.kredreader.read.config.ReadProgressDialog
import com.ralnelin.kredreader.read.config.ReadStyleDialog
import com.ralnelin.kredreader.read.config.TocDialog
import com.ralnelin.kredreader.read.entity.Book
import com.ralnelin.kredreader.read.service.BaseReadAloudService
import com.ralnelin.kredreader.read.utils.GSON
import com.ralnelin.kredreader.read.utils.gone
import com.ralnelin.kredreader.read.utils.invisible
import com.ralnelin.kredreader.read.utils.visible
import com.ralnelin.kredreader.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The TXT reader. Extras: bookUrl (the file), bookName, bookUUID ("" for a preview), readType (0 shelf, 1 preview). */
class ReadBookActivity : BaseActivity<ActivityBookReadBinding>(), ReadMenu.CallBack, DialogCallBack,
    ReadBook.CallBack, ReadView.CallBack, TextActionMenu.CallBack {

    private val handler = Handler(Looper.getMainLooper())
    private val keepLightOff = Runnable { window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    private val textActionMenu by lazy { TextActionMenu(this, this) }
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private var opened = false // the book could be read
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                viewBinding.readView.upBattery(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0))
            } else {
                viewBinding.readView.upTime(timeFormat.format(Date()))
            }
        }
    }

    override fun createVB() = ActivityBookReadBinding.inflate(layoutInflater)

    override fun initView() {
        baseBinding.toolbarMain.gone()
        val book = Book(
            intent.getStringExtra("bookName") ?: "",
            intent.getStringExtra("bookUrl") ?: "",
            intent.getStringExtra("bookUUID") ?: ""
        )
        if (!ReadBook.initBook(book, intent.getIntExtra("readType", 0))) {
            Toast.makeText(this, R.string.openpath_error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        opened = true
        ReadBook.callBack = this
        ChapterProvider.upStyle()
        viewBinding.readView.callBack = this
        viewBinding.readView.upStyle()
        viewBinding.readView.upTime(timeFormat.format(Date()))
        ReadBook.loadContent()
        viewBinding.readMenu.upBookView()
        viewBinding.readMenu.changeRightIcon()
        viewBinding.readMenu.startFreeTimer()
        upBrightness()
        observeEvents()
        initCursors()
        ContextCompat.registerReceiver(this, receiver, IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_BATTERY_CHANGED)
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
        hideSystemUI()
    }

    private fun observeEvents() {
        // a dialog closing (0) or closing with the menu (1) also ends a text selection
        LiveEventBus.get<Int>("closeDialog").observe(this) { onCancelSelect() }
        LiveEventBus.get<Boolean>("keep_light").observe(this) { keepLight() }
        LiveEventBus.get<ArrayList<Int>>("upConfig").observe(this) { upConfig(it) }
        LiveEventBus.get<Boolean>("selectText").observe(this) { if (!it) onCancelSelect() }
        LiveEventBus.get<Int>(BaseReadAloudService.EVENT_STATE).observe(this) {
            viewBinding.readMenu.updateReadAloudState(it)
        }
    }

    /** 1 = background style, 3 = brightness, 5 = text layout */
    private fun upConfig(codes: List<Int>) {
        if (3 in codes) upBrightness()
        if (1 in codes || 5 in codes) {
            ChapterProvider.upStyle()
            viewBinding.readView.upStyle()
            ReadBook.loadContent()
        }
    }

    fun upBrightness() {
        window.attributes = window.attributes.apply {
            screenBrightness = if (ReadBookConfig.brightnessAuto) {
                WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            } else {
                ReadBookConfig.brightness.coerceAtLeast(1) / 255f
            }
        }
    }

    /** keep_light: "-1" keeps the screen on, "0" leaves it to the system, else seconds after the last touch. */
    private fun keepLight() {
        handler.removeCallbacks(keepLightOff)
        when (val seconds = AppConfig.keepLight.toIntOrNull() ?: 0) {
            0 -> keepLightOff.run()
            else -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                if (seconds > 0) handler.postDelayed(keepLightOff, seconds * 1000L)
            }
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        keepLight()
    }

    override fun onResume() {
        super.onResume()
        keepLight()
    }

    override fun onPause() {
        super.onPause()
        ReadBook.saveRead()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        viewBinding.readView.stopAutoPage()
        if (opened) unregisterReceiver(receiver)
        if (ReadBook.callBack === this) ReadBook.callBack = null
        if (isFinishing) ReadAloud.stop(this)
        if (textActionMenu.isShowing) textActionMenu.dismiss()
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_BOOKSHELF))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            supportFinishAfterTransition()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN ->
                if (volumeKeyPage(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN, event)) return true

            KeyEvent.KEYCODE_BACK -> if (!viewBinding.readMenu.isShown && AppConfig.disableReturnKey) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && pagesByVolumeKey()) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    private fun pagesByVolumeKey(): Boolean = !viewBinding.readMenu.isShown && AppConfig.volumeKeyPage &&
            (!BaseReadAloudService.isPlay() || AppConfig.volumeKeyPageOnPlay)

    /** A held key repeats the turn only with keyPageOnLongPress. */
    private fun volumeKeyPage(next: Boolean, event: KeyEvent): Boolean {
        if (!pagesByVolumeKey()) return false
        if (event.repeatCount == 0 || AppConfig.keyPageOnLongPress) viewBinding.readView.turnPage(next)
        return true
    }

    override fun upContent() {
        viewBinding.readView.upContent()
        onCancelSelect()
    }

    // ReadView.CallBack
    override fun clickCenter() {
        if (viewBinding.readView.isAutoPage) AutoReadDialog(this, viewBinding.readView).show()
        else viewBinding.readMenu.runMenuIn()
    }

    fun startAutoPage() {
        viewBinding.readMenu.runMenuOut()
        viewBinding.readView.startAutoPage()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCursors() = viewBinding.run {
        listOf(cursorLeft to true, cursorRight to false).forEach { (cursor, start) ->
            cursor.setOnTouchListener { v, e ->
                if (e.action == MotionEvent.ACTION_MOVE) {
                    readView.moveSelection(start, v.x + e.x, v.y + e.y - v.height)
                    onTextSelected()
                }
                true
            }
        }
    }

    override fun onTextSelected() = viewBinding.run {
        val (start, end) = readView.selectionPoints()
        cursorLeft.x = start.x - cursorLeft.width
        cursorLeft.y = start.y
        cursorRight.x = end.x
        cursorRight.y = end.y
        cursorLeft.visible()
        cursorRight.visible()
        val location = IntArray(2).also { readView.getLocationInWindow(it) }
        textActionMenu.show(readView, location[0] + start.x.toInt(), location[1] + (start.y - 3 * cursorLeft.height).toInt())
    }

    override fun onCancelSelect() = viewBinding.run {
        readView.cancelSelect()
        cursorLeft.invisible()
        cursorRight.invisible()
        textActionMenu.dismiss()
    }

    // TextActionMenu.CallBack
    override val selectedText: String get() = viewBinding.readView.selectedText

    override fun onMenuActionFinally() = onCancelSelect()

    // ReadMenu.CallBack
    override fun showMoreSetting() = MoreSettingDialog().show(supportFragmentManager, "moreSetting")

    override fun showReadStyle() = ReadStyleDialog().show(supportFragmentManager, "readStyle")

    override fun showReadAloudDialog() = ReadAloudDialog().show(supportFragmentManager, "readAloud")

    override fun openChapterList() = TocDialog().show(supportFragmentManager, "toc")

    override fun onClickReadProgress() = ReadProgressDialog().show(supportFragmentManager, "readProgress")

    override fun addBookmark() {
        val book = ReadBook.book ?: return
        val page = ReadBook.curPage() ?: return
        val mark = TxtBookMark(
            text = page.text.replace("\n", "").take(60),
            fileName = book.name,
            name = page.title,
            time = TimeUtils.getTime(this),
            bookMark = page.index,
            chapterIndex = ReadBook.durChapterIndex,
            chapterPos = page.start
        )
        BookUtils.addBookMark(book.bookUUID, "text/plain", GSON.toJson(mark))
        Toast.makeText(this, R.string.add_bookmark_success, Toast.LENGTH_SHORT).show()
    }

    override fun onClickReadAloud() = when {
        !BaseReadAloudService.isRun -> ReadAloud.play(this)
        BaseReadAloudService.pause -> ReadAloud.resume(this)
        else -> ReadAloud.pause(this)
    }

    override fun onMenuShow() = showSystemUI(getColor(R.color.read_menu_bg))

    override fun onMenuHide() = hideSystemUI()

    override fun upSystemUiVisibility() {
        if (!viewBinding.readMenu.isShown) hideSystemUI()
    }

    // DialogCallBack
    override fun skipToChapter(index: Int, chapterPos: Int) = ReadBook.openChapter(index, chapterPos)

    override fun hideMenu() = viewBinding.readMenu.runMenuOut()

    override fun updateReadAloudViewStatus() = viewBinding.readMenu.initReadAloudState()
}
