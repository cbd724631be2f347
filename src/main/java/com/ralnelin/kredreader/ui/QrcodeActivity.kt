package com.ralnelin.kredreader.ui

import android.graphics.Bitmap
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.bean.BookshelfBean
import com.ralnelin.kredreader.databinding.ActivityQrcodeBinding
import com.ralnelin.kredreader.greendao.QrCodeShareEntity
import com.ralnelin.kredreader.manager.QrcodeShareDBManager
import com.ralnelin.kredreader.network.NetWorkUtil
import com.ralnelin.kredreader.runInIo
import com.ralnelin.kredreader.runInUi
import com.ralnelin.kredreader.ui.fragment.LoginFragment
import com.ralnelin.kredreader.util.FileUtils
import com.ralnelin.kredreader.util.RegisterEventBus
import com.ralnelin.kredreader.util.SPConstant
import com.ralnelin.kredreader.util.SPUtils
import com.ralnelin.kredreader.util.TimeUtils
import com.ralnelin.kredreader.util.UploadUtils
import com.ralnelin.kredreader.util.ZipUtils
import java.io.File
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 二维码分享: packs the books posted (sticky) into one .kred package, uploads it (logging in first when
 * the server asks for it), shows the QR code of its address and keeps a share record valid for 3 days.
 */
@RegisterEventBus
class QrcodeActivity : BaseActivity<ActivityQrcodeBinding>(), NetWorkUtil.RequestListener {
    private var books: List<BookshelfBean> = emptyList()
    private var kredFile: File? = null

    override fun createVB(): ActivityQrcodeBinding = ActivityQrcodeBinding.inflate(layoutInflater)

    override fun initView() {
        setTitleText(getString(R.string.qrcode_share))
        setLeftImage(R.mipmap.icon_back) { finish() }
        viewBinding.transferButton.setOnClickListener { FileUtils.galleryAddPic(this, viewBinding.qrImageView) }
        // the login dialog closed: go on when it logged in, give up otherwise
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                val token by SPUtils(SPConstant.LOGIN_TOKEN, "")
                if (f is LoginFragment) if (token.isEmpty()) finish() else requestUpload()
            }
        }, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onShareBooks(list: ArrayList<BookshelfBean>) {
        EventBus.getDefault().removeStickyEvent(list)
        books = list
        runInIo(this) {
            kredFile = pack()
            runInUi(this) {
                if (kredFile == null) {
                    Toast.makeText(this, R.string.qr_transfer_generate_failed, Toast.LENGTH_SHORT).show()
                    finish()
                } else requestUpload()
            }
        }
    }

    /** The books' files (a picture book is a folder) in a .kred package, named after the first book. */
    private fun pack(): File? {
        val kred = File(FileUtils.getShareDir(this), books.firstOrNull()?.title + ".kred")
        kred.delete()
        val zip = ZipFile(kred, ZipUtils.password.toCharArray())
        for (book in books) {
            val params = ZipParameters()
            if (ZipUtils.password.isNotEmpty()) {
                params.isEncryptFiles = true
                params.encryptionMethod = EncryptionMethod.ZIP_STANDARD
            }
            if (book.mineType == "pic_read") {
                val dir = File(FileUtils.getBookshelfDir(this, book.fileName))
                params.isIncludeRootFolder = false
                params.rootFolderNameInZip = book.title
                if (dir.isDirectory) zip.addFolder(dir, params)
            } else {
                val file = File(FileUtils.getBookshelfDir(this, book.bookUuid) + "/" + book.fileName)
                params.fileNameInZip = book.title + "." + FileUtils.getFileExtensionInName(book.fileName)
                if (file.isFile) zip.addFile(file, params)
            }
        }
        return if (kred.exists()) kred else null
    }

    private fun requestUpload() {
        NetWorkUtil.getQiNiuUploadKey(this, kredFile!!.name, this)
    }

    override fun needLogin() {
        LoginFragment().show(supportFragmentManager, LoginFragment::class.java.simpleName)
    }

    override fun getUploadKey(token: String, uri: String, objKey: String) {
        val file = kredFile!!
        val size = file.length()
        UploadUtils.qiNiuUpLoad(this, file.path, uri, objKey, token, object : UploadUtils.onUploadListener {
            override fun onUploadSuccess(bitmap: Bitmap) {
                viewBinding.qrImageView.setImageBitmap(bitmap)
                viewBinding.titleTextView.setText(R.string.qr_transfer_generate_success)
                viewBinding.textFileName.text = books.joinToString("、") { it.title }
                viewBinding.transferButton.isEnabled = true
                val now = System.currentTimeMillis()
                QrcodeShareDBManager.insert(QrCodeShareEntity().apply {
                    domainName = uri
                    key = objKey
                    contentTitle = viewBinding.textFileName.text.toString()
                    contentArr = books.first().bookUuid
                    contentSize = size
                    createTime = now
                    validTime = TimeUtils.addThreeDays(now)
                })
            }
        })
    }
}
