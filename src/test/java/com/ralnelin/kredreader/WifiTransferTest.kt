package com.ralnelin.kredreader

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Environment
import com.ralnelin.kredreader.ResourcesSupport.downloadDir
import com.ralnelin.kredreader.ResourcesSupport.openImportWay
import com.ralnelin.kredreader.ResourcesSupport.started
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.waitUntil
import com.ralnelin.kredreader.httpserver.ServerManager
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.ui.WiFiTransportActivity
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import java.net.URLDecoder
import java.net.InetAddress
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

/** S22: the WiFi-transfer web file manager, over real HTTP on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class WifiTransferTest {
    private val http = OkHttpClient()
    private val base = "http://127.0.0.1:10003"

    /** The phone on a WiFi network whose address is 127.0.0.1. */
    private fun connectWifi() {
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
        cm.setActiveNetworkInfo(wifi)
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.1")) }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    private fun call(path: String, body: RequestBody? = null) =
        http.newCall(Request.Builder().url(base + path).apply { if (body != null) post(body) }.build()).execute()

    private fun text(path: String, body: RequestBody? = null) = call(path, body).use { assertEquals(200, it.code); it.body!!.string() }

    private fun form(vararg pairs: Pair<String, String>) = FormBody.Builder().apply { pairs.forEach { add(it.first, it.second) } }.build()

    private fun list(path: String) = JSONArray(text("/list?path=$path")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    @Test
    fun browserManagesTheDownloadFolder() {
        val main = TestSupport.startMain()
        val importWay = openImportWay(main)
        connectWifi()
        importWay.viewBinding.linearWifi.performClick()
        val wifi = started(importWay, WiFiTransportActivity::class.java)
        waitUntil { wifi.viewBinding.ipTv.text.toString() == base }

        assertTrue(text("/").contains("WiFi transfer"))
        val root = JSONObject(text("/MyFolder")).getString("data")
        assertEquals(downloadDir.path, Environment.getExternalStorageDirectory().path + root.trimEnd('/'))

        text("/create", form("path" to root + "books"))
        fun upload(path: String, name: String, words: String) = text("/upload", MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("path", path).addFormDataPart("files[]", name, words.toRequestBody("text/plain".toMediaType())).build())
        upload(root, "story.txt", "once upon a time")
        upload(root, "poem.txt", "roses")
        assertEquals("once upon a time", File(downloadDir, "story.txt").readText())
        fun resources() = ResourcesDBManager.getResourcesAll().map { it.fileName }
        assertEquals(listOf("poem.txt", "story.txt"), resources())
        assertEquals(listOf(5L, 16L), ResourcesDBManager.getResourcesAll().map { it.fileSize })

        val listed = list("")
        val folder = listed.single { it.getString("name") == "books" }.getString("path")
        assertEquals(16L, listed.single { it.getString("name") == "story.txt" }.getLong("size"))
        // My resources follows a rename, a move out of its folder and a delete
        text("/move", form("oldPath" to root + "story.txt", "newPath" to root + "fable.txt"))
        assertEquals(listOf("poem.txt", "fable.txt"), resources())
        text("/move", form("oldPath" to root + "fable.txt", "newPath" to folder + "tale.txt"))
        text("/delete", form("path" to root + "poem.txt"))
        assertEquals(listOf<String>(), resources())
        val inFolder = list(folder).single()
        assertEquals("tale.txt", inFolder.getString("name"))
        assertEquals("once upon a time", text("/download?path=" + inFolder.getString("path")))

        text("/delete", form("path" to inFolder.getString("path")))
        assertTrue(list(folder).isEmpty())
        // an upload into a sub folder is saved there; My resources lists the Download folder only
        upload(folder, "deep.txt", "deep")
        assertEquals("deep", File(downloadDir, "books/deep.txt").readText())
        assertEquals(listOf<String>(), resources())
        File(downloadDir, "童话 集.txt").writeText("once")
        call("/download?path=" + root + "童话 集.txt").use {
            assertEquals("童话 集.txt", URLDecoder.decode(it.header("Content-Disposition")!!.substringAfter("fileName*=UTF-8''"), "UTF-8"))
        }
        call("/delete", form()).use { assertEquals(400, it.code) }

        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnStop(main); callActivityOnDestroy(main) }
        waitUntil { runCatching { call("/MyFolder").close() }.isFailure }
        assertFalse(ServerManager.getInstance().isRunning)
    }

    @Test
    fun pathsStayInsideTheStorage() {
        val importWay = openImportWay(TestSupport.startMain())
        connectWifi()
        importWay.viewBinding.linearWifi.performClick()
        val wifi = started(importWay, WiFiTransportActivity::class.java)
        waitUntil { wifi.viewBinding.ipTv.text.toString() == base }
        val root = JSONObject(text("/MyFolder")).getString("data")
        val outside = Environment.getExternalStorageDirectory().parentFile!!
        File(outside, "note.txt").writeText("not shared")
        File(downloadDir, "story.txt").writeText("once")
        fun code(path: String, body: RequestBody? = null) = call(path, body).use { it.code }

        assertEquals(500, code("/download?path=/../note.txt"))
        assertEquals(500, code("/delete", form("path" to "/../note.txt")))
        assertEquals(500, code("/move", form("oldPath" to root + "story.txt", "newPath" to "/../story.txt")))
        assertEquals(500, code("/create", form("path" to "/../made")))
        assertEquals(500, code("/list?path=../../../made"))
        assertEquals(500, code("/upload", MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("path", "/../")
            .addFormDataPart("files[]", "up.txt", "up".toRequestBody("text/plain".toMediaType())).build()))
        assertTrue(File(outside, "note.txt").exists())
        assertEquals("once", File(downloadDir, "story.txt").readText())
        assertFalse(File(outside, "story.txt").exists() || File(outside, "made").exists() || File(outside, "up.txt").exists())
    }

    @Test
    fun withoutWifiTheServerDoesNotStart() {
        val main = TestSupport.startMain()
        val importWay = openImportWay(main)
        importWay.viewBinding.linearWifi.performClick()
        val wifi = started(importWay, WiFiTransportActivity::class.java)
        assertEquals(app.getString(R.string.please_connect_wifi), ShadowToast.getTextOfLatestToast())
        assertEquals("", wifi.viewBinding.ipTv.text.toString())
        assertFalse(ServerManager.getInstance().isRunning)
    }
}
