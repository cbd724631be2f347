/*
 * Sets up the embedded web server: it serves a page from the app's assets in the device's language
 * and sets how multipart uploads are limited and buffered.
 */
package com.ralnelin.kredreader.httpserver.component;

import android.content.Context;
import android.content.res.Configuration;

import com.yanzhenjie.andserver.framework.config.Multipart;
import com.yanzhenjie.andserver.framework.config.WebConfig;
import com.yanzhenjie.andserver.framework.website.AssetsWebsite;

import java.io.File;

public class AppConfig implements WebConfig {
    @Override
    public void onConfig(Context context, Delegate delegate) {
        Configuration configuration = context.getResources().getConfiguration();
        // The lower-cased language code is what the suffix test below checks.
        String language = configuration.locale.getLanguage().toLowerCase();
        // A language code ending in "zh" gets the Chinese page; any other language gets the
        // English one.
        String fileName = language.endsWith("zh") ? "index_android_zh.html" : "index_android_en.html";
        // Asset files come from the "/httpfilemanager" asset folder, with the chosen page as the
        // index.
        delegate.addWebsite(new AssetsWebsite(context,"/httpfilemanager", fileName));
        delegate.setMultipart(Multipart.newBuilder()
                .allFileMaxSize(-1)// 限制允许上传的总文件大小，-1是不限制。
                .fileMaxSize(-1)// 限制每个上传文件的大小。
                .maxInMemorySize(10240)// 设置缓冲值。
                .uploadTempDir(new File(context.getCacheDir(), "_server_upload_cache_"))
                .build());
    }

}
