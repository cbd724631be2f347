package com.ralnelin.kredreader.ui

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.View
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.databinding.ActivityWebBinding

/**
 * Web page with a title: extras "title" and "url"
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {
    override fun createVB(): ActivityWebBinding = ActivityWebBinding.inflate(layoutInflater)

    override fun initView() {
        setTitleText(intent.getStringExtra("title") ?: "")
        setLeftImage(R.mipmap.icon_back) { finish() }
        viewBinding.myWebView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    viewBinding.pb.progress = newProgress
                    viewBinding.pb.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }

    override fun onDestroy() {
        viewBinding.myWebView.destroy()
        super.onDestroy()
    }
}
