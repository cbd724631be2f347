package com.ralnelin.kredreader

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.os.Environment
import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder
import com.ralnelin.kredreader.ResourcesSupport.downloadDir
import com.ralnelin.kredreader.ResourcesSupport.started
import com.ralnelin.kredreader.TestSupport.app
import com.ralnelin.kredreader.TestSupport.idle
import com.ralnelin.kredreader.TestSupport.waitUntil
import com.ralnelin.kredreader.databinding.FragmentLoginBinding
import com.ralnelin.kredreader.manager.BookDBManager
import com.ralnelin.kredreader.manager.QrcodeShareDBManager
import com.ralnelin.kredreader.manager.ResourcesDBManager
import com.ralnelin.kredreader.network.APIManager
import com.ralnelin.kredreader.standin.VendorServer
import com.ralnelin.kredreader.ui.MainActivity
import com.ralnelin.kredreader.ui.QrcodeActivity
import com.ralnelin.kredreader.ui.QrcodeShareRecordActivity
import com.ralnelin.kredreader.ui.ResourcesActivity
import com.ralnelin.kredreader.ui.ScanQrcodeActivity
import com.ralnelin.kredreader.ui.UnBindAccountActivity
import com.ralnelin.kredreader.ui.fragment.LoginFragment
import com.ralnelin.kredreader.util.Constants
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.SPUtils
import com.ralnelin.kredreader.util.UploadUtils
import com.ralnelin.kredreader.widget.ProgressDialog
import java.io.File
import net.lingala.zip4j.ZipFile
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Account login, QR share, share records, QR receive and unbinding, against the vendor stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {
    companion object {
        // one per test JVM sandbox: the app keeps its upload manager (and so the upload host) once made
        val server by lazy { VendorServer(0) }
        const val ACCOUNT = "reader@example.com"
    }

    @Before
    fun pointAppAtStandIn() {
        APIManager.authUrl = server.authUrl()
        APIManager.shareUrl = server.shareUrl()
        UploadUtils.upHost = server.upHost()
    }

    private fun sp(key: String) = SPUtils(key, "").getSharePreferences(key, "") as String

    private fun books(main: MainActivity) = main.mAdapter.data.withIndex().filter { it.value.type == 1 }

    private fun shelfItem(main: MainActivity, position: Int): View =
        main.viewBinding.layoutMain.recycleBookshelf.getRecycleView().findViewHolderForAdapterPosition(position)!!.itemView

    private fun popup(id: Int): View = shadowOf(app).latestPopupWindow.contentView.findViewById(id)

    /** Long-press the first book -> QR share. */
    private fun qrShareFirstBook(main: MainActivity): QrcodeActivity {
        shelfItem(main, books(main).first().index).performLongClick()
        popup(R.id.layout_qr_upload).performClick()
        return started(main, QrcodeActivity::class.java)
    }

    private fun loginDialog(qr: QrcodeActivity): FragmentLoginBinding {
        var login: LoginFragment? = null
        waitUntil { login = qr.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull { it.view != null }; login != null }
        return FragmentLoginBinding.bind(login!!.requireView())
    }

    /** Asked to log in: request a code, enter the code the account received, agree, log in. */
    private fun logIn(qr: QrcodeActivity) = loginDialog(qr).run {
        editAccount.setText(ACCOUNT)
        textAcquire.performClick()
        waitUntil { server.sentCode(ACCOUNT) != null }
        editVerificationCode.setText(server.sentCode(ACCOUNT))
        checkbox.isChecked = true
        btnLogin.performClick()
        waitUntil { sp("LOGIN_TOKEN").isNotEmpty() }
    }

    private fun qrOf(view: ImageView) = QRCodeDecoder.syncDecodeQRCode((view.drawable as BitmapDrawable).bitmap)

    /** A book shared from the shelf (logging in on the way); returns the address its QR code holds. */
    private fun sharedBook(main: MainActivity): String {
        val qr = qrShareFirstBook(main)
        logIn(qr)
        waitUntil { qr.viewBinding.transferButton.isEnabled }
        return qrOf(qr.viewBinding.qrImageView)
    }

    @Test
    fun logInWithVerificationCode() {
        val logged = StringBuffer()
        val okLog = java.util.logging.Logger.getLogger(OkHttpClient::class.java.name)
        val reader = object : java.util.logging.Handler() {
            override fun publish(record: java.util.logging.LogRecord) { logged.append(record.message).append('\n') }
            override fun flush() {}
            override fun close() {}
        }
        okLog.addHandler(reader)
        val qr = qrShareFirstBook(TestSupport.startMain())
        val login = loginDialog(qr)
        fun toastAfter(view: View): String? = view.performClick().let { idle(); ShadowToast.getTextOfLatestToast() }
        assertEquals("账号不能为空", toastAfter(login.btnLogin))
        login.editAccount.setText(ACCOUNT)
        assertEquals("验证码不能为空", toastAfter(login.btnLogin))
        login.editVerificationCode.setText("000000")
        assertEquals(app.getString(R.string.please_agree_privacy_tip), toastAfter(login.btnLogin))

        login.textAcquire.performClick()
        waitUntil { server.sentCode(ACCOUNT) != null && !login.textAcquire.isEnabled }
        val code = server.sentCode(ACCOUNT)!!
        login.editVerificationCode.setText(if (code == "000000") "000001" else "000000")
        login.checkbox.performClick()
        login.btnLogin.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("", sp("LOGIN_TOKEN"))

        login.editVerificationCode.setText(code)
        login.btnLogin.performClick()
        waitUntil { sp("LOGIN_TOKEN").isNotEmpty() }
        assertEquals(ACCOUNT, sp("LOGIN_ACCOUNT"))
        // the log shows the requests, never the login token
        okLog.removeHandler(reader)
        assertTrue(logged.contains("login/code") && !logged.contains(sp("LOGIN_TOKEN")))
        // the share asked for the login goes on
        waitUntil { qr.viewBinding.transferButton.isEnabled }
    }

    @Test
    fun oddAnswersOfTheServerAreReadOrRefused() {
        // a server whose answers lack fields, hold an object where a text is due, or refuse with a business code
        val answers = mapOf(
            "login/applyFor" to (200 to "{\"code\":20000}"),
            "login/code" to (200 to "{\"code\":20001,\"msg\":{\"text\":\"ok\"},\"data\":{\"authorization\":\"tok\"}}"),
            "token/upload" to (300 to "{\"code\":30000,\"msg\":\"请先登录\",\"data\":[]}"))
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        val odd = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        odd.createContext("/") { ex ->
            val name = answers.keys.first { ex.requestURI.path.endsWith(it) }
            asked.add(name)
            val (status, body) = if (name == "token/upload" && ex.requestHeaders.getFirst("authorization") == "tok")
                200 to "{\"code\":40300,\"msg\":\"不能分享\",\"data\":[]}" else answers.getValue(name)
            ex.sendResponseHeaders(status, body.toByteArray().size.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        odd.start()
        APIManager.authUrl = "http://127.0.0.1:${odd.address.port}/auth/"
        APIManager.shareUrl = "http://127.0.0.1:${odd.address.port}/share/"
        try {
            val login = loginDialog(qrShareFirstBook(TestSupport.startMain()))
            login.editAccount.setText(ACCOUNT)
            login.textAcquire.performClick()
            waitUntil { "login/applyFor" in asked }
            login.editVerificationCode.setText("123456")
            login.checkbox.performClick()
            login.btnLogin.performClick()
            waitUntil { sp("LOGIN_TOKEN") == "tok" }
            waitUntil { ShadowToast.getTextOfLatestToast() == "不能分享" }
        } finally {
            odd.stop(0)
        }
    }

    /** QR share is offered for one checked book (a package the app imports holds one book), as Share is. */
    @Test
    fun shareTheCheckedBookByQrcode() {
        val main = TestSupport.startMain()
        val two = books(main).take(2)
        main.baseBinding.imageOther.performClick()
        popup(R.id.layout_check).performClick()
        // tapped one after the other, as a user does: each tap's count is shown before the next
        two.forEachIndexed { i, book ->
            shelfItem(main, book.index).performClick()
            waitUntil { main.baseBinding.textTitle.text.toString() == app.getString(R.string.check_num, i + 1) }
        }
        waitUntil { !popup(R.id.layout_qrcode_share).isEnabled }
        shelfItem(main, two[1].index).performClick()
        waitUntil { popup(R.id.layout_qrcode_share).isEnabled }
        popup(R.id.layout_qrcode_share).performClick()
        val qr = started(main, QrcodeActivity::class.java)
        logIn(qr)
        waitUntil { qr.viewBinding.transferButton.isEnabled }

        val url = qrOf(qr.viewBinding.qrImageView)
        assertTrue(url, url.startsWith(server.baseUrl() + "/file/") && url.endsWith("/" + two[0].value.title + ".kred"))
        val record = QrcodeShareDBManager.getShareListAll().single()
        assertEquals(url, record.domainName + record.key)
        assertEquals(two[0].value.title, record.contentTitle)
        assertEquals(3 * 24 * 3600_000.0, (record.validTime - record.createTime).toDouble(), 3600_000.0)

        val gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        qr.viewBinding.transferButton.performClick()
        assertEquals(1, gallery.listFiles()!!.size)
    }

    /** The upload's progress dialog says what it does. */
    @Test
    fun uploadDialogSaysUploading() {
        sharedBook(TestSupport.startMain())
        val upload = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().last()
        assertEquals(app.getString(R.string.uploading), upload.findViewById<android.widget.TextView>(R.id.text_message).text.toString())
    }

    @Test
    fun shareRecordsShowStopAndDelete() {
        val main = TestSupport.startMain()
        val url = sharedBook(main)
        main.viewBinding.layoutMainMenu.linearMyShare.performClick()
        val records = started(main, QrcodeShareRecordActivity::class.java)
        val list = records.viewBinding.recycleQrcode.getRecycleView()
        fun row() = idle().let { list.findViewHolderForAdapterPosition(0)!!.itemView }
        fun valid() = row().findViewById<android.widget.TextView>(R.id.text_valid).text.toString()
        assertEquals(String.format(app.getString(R.string.expired_day), 2), valid())

        row().performClick()
        idle()
        val dialog = records.supportFragmentManager.findFragmentByTag("QrcodeDialog")!!.requireView()
        waitUntil { dialog.findViewById<ImageView>(R.id.qrImageView).drawable != null }
        assertEquals(url, qrOf(dialog.findViewById(R.id.qrImageView)))

        records.baseBinding.textRight.performClick()
        row().performClick()
        records.viewBinding.bottomMenu.layoutRecover.performClick()
        waitUntil { QrcodeShareDBManager.getShareListAll().single().validTime == 0L }
        idle()
        assertEquals(app.getString(R.string.expired), valid())
        val answer = OkHttpClient().newCall(Request.Builder().url(server.shareUrl() + "token/download")
            .post("{\"download_url\":\"$url\"}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        assertTrue(answer, answer.contains("40400"))

        records.baseBinding.textRight.performClick()
        row().performClick()
        records.viewBinding.bottomMenu.layoutDelete.performClick()
        waitUntil { QrcodeShareDBManager.getShareListAll().isEmpty() }
    }

    /** The QR image stands in for the camera frame: its luminance as an NV21 preview frame. */
    private fun cameraFrame(qr: Bitmap, camera: Camera): ByteArray {
        camera.parameters = camera.parameters.apply { setPreviewSize(qr.width, qr.height) }
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        return ByteArray(pixels.size * 3 / 2) { i ->
            if (i < pixels.size) pixels[i].let { ((it shr 16 and 0xff) + (it shr 8 and 0xff) + (it and 0xff)) / 3 }.toByte() else 128.toByte()
        }
    }

    @Test
    fun scanShareQrcodeDownloadsIntoMyResources() {
        val main = TestSupport.startMain()
        val qr = qrShareFirstBook(main)
        logIn(qr)
        waitUntil { qr.viewBinding.transferButton.isEnabled }
        val image = (qr.viewBinding.qrImageView.drawable as BitmapDrawable).bitmap
        val book = books(main).first().value
        val name = book.title + ".kred"

        main.viewBinding.layoutMainMenu.linearMyResources.performClick()
        val resources = started(main, ResourcesActivity::class.java)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        resources.baseBinding.imageRight.performClick()
        val scan = started(resources, ScanQrcodeActivity::class.java)
        val camera = Camera.open()
        scan.viewBinding.zxingview.onPreviewFrame(cameraFrame(image, camera), camera)
        val downloading = started(scan, ResourcesActivity::class.java)
        waitUntil(20_000) { ResourcesDBManager.queryByFilePath(name).singleOrNull()?.condition == Constants.DownloadOut }
        assertTrue(downloading.mResourceList.any { it.fileName == name })
        assertEquals(listOf(book.title + "." + FileUtils.getFileExtensionInName(book.fileName)),
            ZipFile(File(downloadDir, name)).fileHeaders.map { it.fileName })

        // added to the bookshelf from My resources: the shared book is on the shelf
        downloading.refresh()
        ResourcesSupport.row(downloading, name).performLongClick()
        TestSupport.latestDialog().findViewById<View>(R.id.text_add).performClick()
        waitUntil { ResourcesDBManager.queryByFilePath(name).single().isAddBookshelf == 1 }
        val added = BookDBManager.queryByUuid(ResourcesDBManager.queryByFilePath(name).single().bookId)!!
        assertEquals(book.title, added.title)
        waitUntil { main.getList().any { it.bookUuid == added.uuid } }
    }

    @Test
    fun unbindingLogsOut() {
        val main = TestSupport.startMain()
        sharedBook(main)
        val token = sp("LOGIN_TOKEN")
        main.viewBinding.layoutMainMenu.linearUnbind.performClick()
        val unbind = started(main, UnBindAccountActivity::class.java)
        assertEquals(ACCOUNT, unbind.viewBinding.unbindPhone.text.toString())
        unbind.viewBinding.textUnbind.performClick()
        waitUntil { sp("LOGIN_TOKEN").isEmpty() && sp("LOGIN_ACCOUNT").isEmpty() }
        val answer = OkHttpClient().newCall(Request.Builder().url(server.authUrl() + "logout").delete()
            .header("authorization", token).build()).execute()
        assertEquals(300, answer.code)
    }
}
