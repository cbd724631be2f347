package com.ralnelin.kredreader

import android.app.Activity
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.ralnelin.kredreader.network.APIManager
import com.ralnelin.kredreader.standin.VendorServer
import com.ralnelin.kredreader.util.UploadUtils
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSigningInfo
import java.io.File
import kotlin.system.exitProcess

/**
 * The start (README): runs the app's launcher activity in Robolectric, its host here, as a build signed by
 * anyone but the maker, and writes what the screen shows under target/start/ (view tree as text, PNG).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // the host reports a signing certificate that is not the maker's
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature(ByteArray(32) { it.toByte() }))) }
        // the vendor's servers stand in on this machine; the app reaches them through its settings
        val vendor = VendorServer(0)
        APIManager.authUrl = vendor.authUrl()
        APIManager.shareUrl = vendor.shareUrl()
        UploadUtils.upHost = vendor.upHost()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val out = File("target/start").apply { mkdirs() }
        val windows = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        out.resolve("screen.txt").writeText(windows.joinToString("\n") { dump(it, "") })
        windows.forEachIndexed { i, view ->
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            out.resolve("screen-$i.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println(out.resolve("screen.txt").readText())
    }

    private fun dump(view: View, indent: String): String {
        if (view.visibility != View.VISIBLE) return ""
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? android.widget.TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val line = "$indent${view.javaClass.name.substringAfterLast('.')}${id?.let { " #$it" } ?: ""}$text\n"
        return line + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { dump(g.getChildAt(it), "$indent  ") } } ?: "")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
