package com.ralnelin.kredreader

import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.idle
import com.ralnelin.kredreader.TestSupport.latestDialog
import com.ralnelin.kredreader.TxtReaderSupport.hideMenu
import com.ralnelin.kredreader.TxtReaderSupport.idleFor
import com.ralnelin.kredreader.TxtReaderSupport.key
import com.ralnelin.kredreader.TxtReaderSupport.menuDialog
import com.ralnelin.kredreader.TxtReaderSupport.open
import com.ralnelin.kredreader.TxtReaderSupport.page
import com.ralnelin.kredreader.TxtReaderSupport.place
import com.ralnelin.kredreader.TxtReaderSupport.tap
import com.ralnelin.kredreader.read.AppConfig
import com.ralnelin.kredreader.read.ChapterProvider
import com.ralnelin.kredreader.read.ReadBook
import com.ralnelin.kredreader.read.ReadBookConfig
import com.ralnelin.kredreader.read.ui.ReadBookActivity
import com.ralnelin.kredreader.read.utils.getPrefBoolean
import com.ralnelin.kredreader.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** TXT reader settings: read style, more settings, keep-screen-on, auto page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TxtReaderSettingsTest {
    private val title = "长篇"

    private fun openLong(): Pair<MainActivity, ReadBookActivity> {
        val main = TestSupport.startMain()
        TxtReaderSupport.addBook(title, TxtReaderSupport.chapters(3, 20).toByteArray(charset("GBK")))
        return main to open(main, title).get()
    }

    private fun pages() = ReadBook.curTextChapter!!.pageSize

    private fun View.userSeek(id: Int, progress: Int) = findViewById<SeekBar>(id).let {
        it.progress = progress
        shadowOf(it).onSeekBarChangeListener.onProgressChanged(it, progress, true)
        idle()
    }

    private fun keepsScreenOn(reader: ReadBookActivity) =
        reader.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    /** T7: text size, spacing, background, animation, brightness and font change the pages and are kept. */
    @Test
    fun readStyleChangesPagesAndIsRemembered() {
        val (main, reader) = openLong()
        assertEquals("第1章 标题1", page(reader).tvFooterLeft.text.toString())
        val before = pages()
        val style = menuDialog(reader, R.id.ll_font, "readStyle").requireView()
        repeat(4) { style.findViewById<View>(R.id.font_size_plus_button).performClick() }
        idle()
        assertEquals(24, ReadBookConfig.textSize)
        val larger = pages()
        assertTrue(larger > before)
        style.userSeek(R.id.seek_text_line, 15)
        assertTrue(pages() > larger)
        style.userSeek(R.id.seek_font_line, 0)
        val spaced = pages()

        val styles = style.findViewById<RecyclerView>(R.id.rv_style)
        styles.scrollToPosition(6)
        idleFor(100)
        styles.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        idle()
        assertEquals(app.getColor(R.color.hwtxtreader_stylecolor6), (page(reader).vwBg.background as ColorDrawable).color)
        assertEquals(ReadBookConfig.durConfig.curTextColor(), ChapterProvider.contentPaint.color)

        style.userSeek(R.id.seek_brightness, 102)
        assertEquals(0.4f, reader.window.attributes.screenBrightness, 0.01f)
        style.findViewById<View>(R.id.sys_radio_button).performClick()
        idle()
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, reader.window.attributes.screenBrightness)

        val font = java.io.File(reader.getExternalFilesDir("font"), "Demo.ttf").apply { writeBytes(ByteArray(64)) }
        assertTrue(TestSupport.fullyShown(style.findViewById(R.id.font_button)))
        style.findViewById<View>(R.id.font_button).performClick()
        idle()
        fun fonts() = reader.supportFragmentManager.findFragmentByTag("readStyle")!!.childFragmentManager
            .findFragmentByTag("fontSelect")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, fonts().adapter!!.itemCount)
        fonts().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(font.path, ReadBookConfig.textFont)

        // as a turn starts: slide brings the new page in from the right, scroll from below, cover and simulation lay the old
        // page over it, none shows no old page; each button is reached on the dialog first
        val readView = reader.viewBinding.readView
        fun turnWith(id: Int): List<Any> {
            hideMenu(reader)
            val button = menuDialog(reader, R.id.ll_font, "readStyle").requireView().findViewById<TextView>(id)
            assertTrue(TestSupport.fullyShown(button))
            button.performClick()
            hideMenu(reader)
            readView.turnPage(true)
            val top = readView.getChildAt(readView.childCount - 1)
            val shown = top !== readView.curPage && top.isShown
            return listOf(readView.curPage.translationX, readView.curPage.translationY, shown, ReadBookConfig.pageAnim).also { idleFor(400) }
        }
        assertEquals(listOf(readView.width.toFloat(), 0f, true, 1), turnWith(R.id.button_slide))
        assertEquals(listOf(0f, readView.height.toFloat(), true, 3), turnWith(R.id.button_scroll))
        assertEquals(listOf(0f, 0f, true, 2), turnWith(R.id.button_emulation))
        assertEquals(listOf(0f, 0f, true, 0), turnWith(R.id.button_cover))
        assertEquals(listOf(0f, 0f, false, 4), turnWith(R.id.button_none))

        // kept on reopening
        reader.finish()
        open(main, title)
        assertEquals(24, ReadBookConfig.textSize)
        assertEquals(spaced, pages())
    }

    /** T8: each switch of More settings is stored and takes effect. */
    @Test
    fun moreSettingsAreStoredAndTakeEffect() {
        val (_, reader) = openLong()
        val more = menuDialog(reader, R.id.ll_setting, "moreSetting").requireView()
        fun flip(id: Int) = more.findViewById<View>(id).performClick().also { idle() }

        assertEquals(ChapterProvider.viewWidth.toFloat(), ReadBook.curPage()!!.lines[1].xs.last(), 0.5f)
        flip(R.id.text_ends_align_switch)
        assertFalse(ReadBookConfig.textFullJustify)
        assertTrue(ReadBook.curPage()!!.lines[1].xs.last() < ChapterProvider.viewWidth - 1)
        flip(R.id.text_botton_align_switch)
        assertFalse(ReadBookConfig.textBottomJustify)
        assertTrue(ReadBook.curPage()!!.lines.last().bottom < ChapterProvider.viewHeight - 1)
        flip(R.id.aloud_voice_page_switch)
        assertTrue(AppConfig.volumeKeyPageOnPlay)
        flip(R.id.change_progress_switch)
        assertTrue(AppConfig.changeProgress)
        flip(R.id.click_left_next_switch)
        flip(R.id.long_click_copy_switch)
        assertFalse(app.getPrefBoolean("selectText", true))
        flip(R.id.forbid_back_switch)
        flip(R.id.voice_page_switch)
        flip(R.id.long_click_page_switch)
        hideMenu(reader)

        tap(reader, 0.1f, 0.5f) // left now turns forward
        assertEquals(0 to 1, place())
        key(reader, KeyEvent.KEYCODE_VOLUME_DOWN) // volume keys are off
        assertEquals(0 to 1, place())
        AppConfig.volumeKeyPage = true
        key(reader, KeyEvent.KEYCODE_VOLUME_DOWN, repeat = 3) // a held key keeps turning
        assertEquals(0 to 2, place())
        TxtReaderSupport.longPress(reader, 3)
        assertEquals("", reader.viewBinding.readView.selectedText)
        key(reader, KeyEvent.KEYCODE_BACK)
        assertFalse(reader.isFinishing)
    }

    /** T9: keep-screen-on holds the window flag for the chosen time; "default" clears it; "always" keeps it. */
    @Test
    fun keepScreenOnFollowsTheChosenTime() {
        val (_, reader) = openLong()
        val more = menuDialog(reader, R.id.ll_setting, "moreSetting").requireView()
        fun choose(id: Int) {
            more.findViewById<View>(R.id.screen_timing_button).performClick()
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id).performClick()
            idle()
        }
        choose(R.id.one_min_button)
        assertTrue(keepsScreenOn(reader))
        idleFor(59_000)
        assertTrue(keepsScreenOn(reader))
        idleFor(2_000)
        assertFalse(keepsScreenOn(reader))
        choose(R.id.soild_on_button)
        idleFor(3_600_000)
        assertTrue(keepsScreenOn(reader))
        choose(R.id.default_button)
        assertFalse(keepsScreenOn(reader))
    }

    /** T11: auto page turns pages at the chosen speed and stops from its dialog. */
    @Test
    fun autoPageTurnsOnItsTimerAndStops() {
        val (_, reader) = openLong()
        val style = menuDialog(reader, R.id.ll_font, "readStyle").requireView()
        style.findViewById<View>(R.id.button_auto_page).performClick()
        idleFor(1000)
        assertFalse(reader.viewBinding.readMenu.isShown)
        idleFor(AppConfig.autoReadSpeed * 1000L - 900)
        assertEquals(0 to 1, place())

        tap(reader, 0.5f, 0.5f)
        latestDialog().findViewById<View>(R.id.layout_auto_page).performClick()
        latestDialog().window!!.decorView.userSeek(R.id.auto_read_velocity_seek, 0)
        assertEquals(3, AppConfig.autoReadSpeed)
        idleFor(6_100)
        assertEquals(0 to 3, place())

        tap(reader, 0.5f, 0.5f)
        latestDialog().findViewById<View>(R.id.exit_auto_page).performClick()
        idleFor(60_000)
        assertEquals(0 to 3, place())
        assertFalse(reader.viewBinding.readView.isAutoPage)
    }
}
