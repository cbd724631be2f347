/*
 * WebViewClient that keeps every link inside the same WebView and tells a listener the URL of each
 * page that finishes loading. Its other overrides only defer to the platform defaults.
 */
package com.ralnelin.kredreader.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BrowserDownloadWebViewClient extends WebViewClient {
    private Context context;
    private OnHttpClickListener listener;

    public BrowserDownloadWebViewClient(Context context) {
        this.context = context;
    }

    public void setOnHttpClickListener(OnHttpClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The listener is called without a null check, so setOnHttpClickListener must run before
        // the first page finishes.
        listener.onHttpOver(url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in this view and returning true stops the system from handing the link
        // to another app or browser.
        view.loadUrl(url);
        return true;
    }

    //公共跳转判断
    private boolean appInstalledOrNot(String uri) {
        // Two fixed URL prefixes count as available without a lookup. Any other string is treated
        // as a package name and checked with PackageManager, and NameNotFoundException yields
        // false.
        if (uri.contains("http://support.sample-apps.example") || uri.contains("https://consumer.huawei.com/minisite/cloudservice/ads")) {
            return true;
        }
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public interface OnHttpClickListener {
        void onHttpOver(String url);
    }
}
