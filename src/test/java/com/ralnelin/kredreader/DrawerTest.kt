package com.ralnelin.kredreader

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.ralnelin.kredreader.ResourcesSupport.started
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.idle
import com.ralnelin.kredreader.TestSupport.latestDialog
import com.ralnelin.kredreader.TestSupport.waitUntil
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.ui.OtherAppActivity
import com.ralnelin.kredreader.ui.WebActivity
import com.ralnelin.kredreader.util.Constants
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.SPUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The drawer's entries: theme, clear cache, contact us, score, share, other apps, web pages. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val main: MainActivity by lazy { TestSupport.startMain() }
    private val menu by lazy { main.viewBinding.layoutMainMenu }

    /** The dialog fragment [tag] shown on the shelf: its view. */
    private fun dialogView(tag: String): View {
        idle()
        return (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    private fun nextStarted(): Intent = shadowOf(main).nextStartedActivity

    /** A shelf started now: whether it is drawn dark (the shelf's and the drawer's background dark, the drawer's text light). */
    private fun drawnDark(): Boolean = TestSupport.startMain().viewBinding.let { shelf ->
        val dark = listOf(shelf.drawerlayout.getChildAt(0).background, shelf.layoutMainMenu.root.background)
            .map { Color.luminance((it as ColorDrawable).color) < 0.5f } + (Color.luminance(shelf.layoutMainMenu.textName.currentTextColor) > 0.5f)
        assertEquals(1, dark.distinct().size) // all dark or all light
        dark[0]
    }

    @Test
    fun themeDaySystemOrNightIsKeptForTheNextStart() {
        val themeMode: String by SPUtils("themeMode", "2")
        // a mode is applied to every live activity: forget those of earlier tests (Robolectric never destroys them)
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        listOf(R.id.text_click2 to AppCompatDelegate.MODE_NIGHT_NO, R.id.text_click3 to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            R.id.text_click1 to AppCompatDelegate.MODE_NIGHT_YES).forEach { (id, mode) ->
            menu.linearTheme.performClick()
            dialogView("ThemeDialog").findViewById<View>(id).performClick()
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            RuntimeEnvironment.setQualifiers("+night") // the system is dark
            assertEquals(mode != AppCompatDelegate.MODE_NIGHT_NO, drawnDark())
        }
        assertEquals("1", themeMode)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // back to a light system and app, as the next tests' app starts: no activity left to recreate then
        RuntimeEnvironment.setQualifiers("+notnight")
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        idle()
    }

    @Test
    fun clearCacheEmptiesTheImageCacheAndTheShareFolderAndSaysSo() {
        val shared = File(FileUtils.getShareDir(app), "old.txt").apply { writeText("shared") }
        val cachedImage = File(app.cacheDir, "image_manager_disk_cache/cover.0").apply { parentFile!!.mkdirs(); writeText("cached") }
        menu.linearClearCache.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.clear_success) }
        assertFalse(shared.exists())
        assertFalse(cachedImage.exists())
    }

    @Test
    fun contactUsButtonOpensTheCustomerServiceChat() {
        menu.linearContactUs.performClick()
        val button = dialogView("ContactUsDialog").findViewById<View>(R.id.contact_us_button)
        assertEquals(app.getColor(R.color.main_color), (button.background as GradientDrawable).color!!.defaultColor) // under its white label
        button.performClick()
        val chat = nextStarted()
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals(Constants.WX_CO_URL, chat.dataString)
    }

    @Test
    fun scoreOpensTheMarketOfTheRomOrElseTheWebsite() {
        menu.linearScore.performClick()
        assertEquals("https://reader-vendor.example/", nextStarted().dataString)
        ShadowBuild.setManufacturer("OPPO")
        menu.linearScore.performClick()
        val market = nextStarted()
        assertEquals("market://details?id=${app.packageName}", market.dataString)
        assertEquals("com.heytap.market", market.`package`)
    }

    /** No app takes the market link: the website opens instead, and the log names where the market failed. */
    @Test
    fun scoreWithNoMarketAppOpensTheWebsite() {
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        menu.root // the shelf started
        shadowOf(app).checkActivities(true)
        ShadowBuild.setManufacturer("OPPO")
        menu.linearScore.performClick()
        assertEquals("https://reader-vendor.example/", nextStarted().dataString)
        val log = ShadowLog.getLogsForTag("MarketUtils").single().msg
        assertTrue(log, log.startsWith("=====openMarket(MarketUtils.kt:"))
    }

    @Test
    fun shareSendsTheAppLink() {
        menu.linearShare.performClick()
        val send = nextStarted()
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://vendor.example/", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun otherAppsCardsOpenTheirMarketPageAndCloseReturns() {
        ShadowBuild.setManufacturer("vivo")
        menu.linearOtherApp.performClick()
        val other = started(main, OtherAppActivity::class.java)
        other.viewBinding.recommendAppCOMPRESS.recommendLayoutButton.performClick()
        val market = shadowOf(other).nextStartedActivity
        assertEquals("market://details?id=${Constants.COMPRESS_NAME}", market.dataString)
        assertEquals("com.bbk.appstore", market.`package`)
        other.viewBinding.recommendAppClose.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun agreementPolicyAndRecordNumberOpenTheirWebPage() {
        listOf(
            Triple(menu.linearUserPact, R.string.user_pact, "https://privacy.vendor.example/privacy/reader/reader_android_user_terms.html"),
            Triple(menu.linearPrivacyPolicy, R.string.privacy_policy, "https://privacy.vendor.example/privacy/reader/reader_android_privacy.html"),
            Triple(menu.textAppRecordNumber, R.string.app_record_title, "https://beian.miit.gov.cn/"),
        ).forEach { (entry, title, url) ->
            entry.performClick()
            val web = started(main, WebActivity::class.java)
            assertEquals(app.getString(title), web.baseBinding.textTitle.text.toString())
            assertEquals(url, shadowOf(web.viewBinding.myWebView).lastLoadedUrl)
        }
    }

    @Test
    fun privacyDialogLinksOpenTheirWebPage() {
        val locked = TestSupport.startMain(agree = false)
        val info = latestDialog().findViewById<TextView>(R.id.text_info)
        val titles = (info.text as Spanned).getSpans(0, info.text.length, ClickableSpan::class.java).map { link ->
            link.onClick(info)
            started(locked, WebActivity::class.java).baseBinding.textTitle.text.toString()
        }
        assertEquals(setOf(app.getString(R.string.privacy_policy), app.getString(R.string.user_pact)), titles.toSet())
    }
}
