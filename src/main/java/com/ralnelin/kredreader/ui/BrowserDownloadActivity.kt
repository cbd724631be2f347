package com.ralnelin.kredreader.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.databinding.ActivityBrowserDownloadBinding
import com.ralnelin.kredreader.util.BrowserDownloadWebViewClient
import com.ralnelin.kredreader.util.FileUtils

/**
 * Web page download: browse to a file and hand its download to My resources
 */
class BrowserDownloadActivity : BaseActivity<ActivityBrowserDownloadBinding>() {

    override fun createVB(): ActivityBrowserDownloadBinding =
        ActivityBrowserDownloadBinding.inflate(layoutInflater)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        setTitleText(getString(R.string.browser_title_text))
        setLeftImage(R.mipmap.icon_back) { finish() }
        viewBinding.apply {
            browserWebView.settings.javaScriptEnabled = true
            browserWebView.settings.domStorageEnabled = true
            browserWebView.webViewClient = BrowserDownloadWebViewClient(this@BrowserDownloadActivity).apply {
                setOnHttpClickListener { url ->
                    browserEdittext.setText(url)
                    browserProgressbar.visibility = View.GONE
                }
            }
            browserWebView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    browserProgressbar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                    browserProgressbar.progress = newProgress
                }
            }
            browserWebView.setDownloadListener { url, _, contentDisposition, mimetype, contentLength ->
                val name = URLUtil.guessFileName(url, contentDisposition, mimetype)
                startActivity(Intent(this@BrowserDownloadActivity, ResourcesActivity::class.java).apply {
                    putExtra("DownLoadUrl", url)
                    putExtra("DownLoadName", name)
                    putExtra("DownLoadAllSize", contentLength)
                    putExtra("DownLoadFilePath", FileUtils.getDownloadFilesDir(this@BrowserDownloadActivity, "") + "/" + name)
                })
            }
            browserEdittext.setOnEditorActionListener { _, actionId, _ ->
                val text = browserEdittext.text.toString().trim()
                if (actionId == EditorInfo.IME_ACTION_GO && text.isNotEmpty()) {
                    browserWebView.loadUrl(if (URLUtil.isNetworkUrl(text)) text else "http://$text")
                }
                true
            }
            browserEdittextIamge.setOnClickListener { browserEdittext.setText("") }
            browserBottomImage1.setOnClickListener { if (browserWebView.canGoBack()) browserWebView.goBack() }
            browserBottomImage2.setOnClickListener { if (browserWebView.canGoForward()) browserWebView.goForward() }
            browserBottomImage3.setOnClickListener { browserWebView.reload() }
            browserBottomImage4.setOnClickListener {
                startActivity(Intent(this@BrowserDownloadActivity, ResourcesActivity::class.java))
            }
            browserBottomImage5.setOnClickListener { finish() }
        }
    }

    override fun onDestroy() {
        viewBinding.browserWebView.destroy()
        super.onDestroy()
    }
}
