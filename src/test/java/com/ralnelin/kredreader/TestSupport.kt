package com.ralnelin.kredreader

import android.app.Dialog
import android.content.pm.SigningInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.luck.picture.lib.utils.DoubleUtils
import com.ralnelin.kredreader.ui.MainActivity
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSigningInfo

/** Shared setup of the Robolectric tests: the app started and used the way a user does. */
object TestSupport {
    val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * Gives Robolectric's package manager the package's signing info without certificates (a test's own call),
     * so that CommonUtils.UHCASV lets MainActivity run on.
     */
    fun signWithoutCertificates() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf()) }
    }

    /** Starts the launcher activity; with [agree] the privacy dialog is answered with Agree and the shelf loaded. */
    fun startMain(agree: Boolean = true): MainActivity {
        // activities of earlier tests are never destroyed: drop their EventBus registrations
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // nor PictureSelector's time of the last tap (the clock starts again with each test): no tap is taken for a double tap
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        signWithoutCertificates()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        if (agree && !activity.isAgreePrivacyPolicy) {
            latestDialog().findViewById<View>(R.id.text_sure).performClick()
            waitUntil { shelfCount(activity) > 0 }
        }
        return activity
    }

    /** Items in the bookshelf grid (0 until the shelf is loaded). */
    fun shelfCount(main: MainActivity): Int = main.viewBinding.layoutMain.recycleBookshelf.recycleView.adapter?.itemCount ?: 0

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (background IO work included); fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    /** Scrolls to [view] as a user would: true when all of it is then on the screen with no line of its text cut. */
    fun fullyShown(view: android.widget.TextView): Boolean {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        val shown = android.graphics.Rect()
        return view.getGlobalVisibleRect(shown) && shown.width() == view.width && shown.height() == view.height &&
            (view.lineCount == 1 || view.layout.height <= view.height - view.compoundPaddingTop - view.compoundPaddingBottom)
    }

    /** Texts of all TextViews under [view], in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
