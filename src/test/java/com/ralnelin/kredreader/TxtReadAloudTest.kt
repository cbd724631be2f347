package com.ralnelin.kredreader

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.idle
import com.ralnelin.kredreader.TestSupport.latestDialog
import com.ralnelin.kredreader.TxtReaderSupport.idleFor
import com.ralnelin.kredreader.TxtReaderSupport.longPress
import com.ralnelin.kredreader.TxtReaderSupport.openSample
import com.ralnelin.kredreader.TxtReaderSupport.place
import com.ralnelin.kredreader.TxtReaderSupport.showMenu
import com.ralnelin.kredreader.TxtReaderSupport.tapNext
import com.ralnelin.kredreader.read.AppConfig
import com.ralnelin.kredreader.read.ReadBook
import com.ralnelin.kredreader.read.service.BaseReadAloudService
import com.ralnelin.kredreader.read.ui.ReadBookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech

/** TXT reader: read aloud through TextToSpeech (Robolectric's stands in for the engine), and text selection. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TxtReadAloudTest {
    private var service: ServiceController<BaseReadAloudService>? = null
    private val tts get() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    /**
     * Runs the commands the app sent to the read-aloud service as the system would (without idling the looper, so the
     * engine's callbacks come at the test's next idle); the engine reports ready on creation.
     */
    private fun deliver() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val fresh = service == null
            val controller = service ?: Robolectric.buildService(BaseReadAloudService::class.java, intent).create()
            service = controller
            controller.get().onStartCommand(intent, 0, 0)
            if (fresh) tts.onInitListener.onInit(TextToSpeech.SUCCESS)
            if (shadowOf(controller.get()).isStoppedBySelf) {
                controller.destroy()
                service = null
            }
        }
    }

    /** Taps the menu's read-aloud button: reading starts once the menu has slid out. */
    private fun readAloud(reader: ReadBookActivity) {
        showMenu(reader)
        reader.findViewById<View>(R.id.read_aloud_button).performClick()
        idleFor(1000)
        deliver()
    }

    /** Taps [id] of [view] (the menu or the dialog) and runs the command it sent. */
    private fun tap(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        deliver()
    }

    private fun dialog(reader: ReadBookActivity) = reader.supportFragmentManager.findFragmentByTag("readAloud")!!.requireView()

    private fun shows(reader: ReadBookActivity, id: Int) = reader.findViewById<View>(id).visibility == View.VISIBLE

    /** T10: reads the page and goes on; pause, resume and stop from the dialog and the menu; the timer stops it. */
    @Test
    fun readsAloudPageByPageWithPauseResumeStopAndTimer() {
        val reader = openSample()
        val menu = reader.viewBinding.readMenu
        tapNext(reader)
        val pages = ReadBook.curTextChapter!!.pages.map { it.text }
        readAloud(reader)
        assertEquals(pages[0], tts.lastSpokenText)
        assertTrue(BaseReadAloudService.isPlay())
        assertTrue(shows(reader, R.id.read_aloud_control_layout) && shows(reader, R.id.read_aloud_stop_button))
        assertEquals("Chapter 1 Your Bookshelf", dialog(reader).findViewById<TextView>(R.id.tv_chapter_name).text)
        listOf(R.id.check_chapter_list, R.id.check_original_text).forEach { assertTrue(TestSupport.fullyShown(dialog(reader).findViewById(it))) }

        tap(dialog(reader), R.id.read_aloud_switch) // pause
        idle()
        assertEquals(1 to 0, place())
        assertTrue(shows(reader, R.id.read_aloud_start_button))
        tap(menu, R.id.read_aloud_start_button) // resume
        assertEquals(listOf(pages[0], pages[0]), tts.spokenTextList)
        idle() // each page done: the next one is read, on to the book's end
        assertEquals(pages[1], tts.spokenTextList[2])
        assertEquals(ReadBook.chapterList.size - 1, ReadBook.durChapterIndex)
        assertFalse(BaseReadAloudService.isRun)
        assertTrue(shows(reader, R.id.read_aloud_button))

        readAloud(reader)
        tap(menu, R.id.read_aloud_cancel_button) // stop from the menu
        assertFalse(BaseReadAloudService.isRun)

        readAloud(reader)
        tap(menu, R.id.read_aloud_stop_button) // pause, then a one-minute timer
        tap(dialog(reader), R.id.timing)
        val seek = latestDialog().findViewById<SeekBar>(R.id.seek_read_timing)
        seek.progress = 1
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        deliver()
        idle()
        assertEquals("1" + app.getString(R.string.timer_m), dialog(reader).findViewById<TextView>(R.id.timer).text)
        idleFor(61_000)
        assertFalse(BaseReadAloudService.isRun)

        readAloud(reader)
        tap(dialog(reader), R.id.cancel) // stop from the dialog
        assertFalse(BaseReadAloudService.isRun)
    }

    /** T12: with selectable text a long press selects the word, copied or shared from the action menu; off, no selection. */
    @Test
    fun longPressSelectsAWordToCopyOrShare() {
        val reader = openSample()
        val readView = reader.viewBinding.readView
        fun action(position: Int) {
            val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler_view)
            idle()
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
        }
        longPress(reader, 2)
        assertEquals("Welcome", readView.selectedText)
        assertTrue(reader.viewBinding.cursorLeft.isShown && reader.viewBinding.cursorRight.isShown)
        action(0)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Welcome", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("", readView.selectedText)
        assertFalse(reader.viewBinding.cursorLeft.isShown)

        longPress(reader, 13)
        assertEquals("KredReader", readView.selectedText)
        action(1)
        val chooser = shadowOf(reader).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals("KredReader", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        AppConfig.textSelectAble = false
        longPress(reader, 2)
        assertEquals("", readView.selectedText)
        assertEquals(0 to 0, place())
    }
}
