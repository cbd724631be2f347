/*
 * Picks the web page for the root route by device language: a lowercased language ending in zh
 * forwards to index_android_zh.html, and any other language, such as en, forwards to
 * index_android_en.html.
 */
package com.ralnelin.kredreader.httpserver.controller;

import com.ralnelin.kredreader.App;

import java.util.Locale;

public class PageController {

    public String index() {
        Locale locale = App.Companion.getInstance().getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        return "forward:/".concat(language.toLowerCase().endsWith("zh") ? "index_android_zh.html" : "index_android_en.html");
    }
}
