/*
 * Writes messages to the Android log under one fixed tag, at the info, debug, verbose, warning or
 * error level chosen by the method called.
 */
package com.ralnelin.kredreader.httpserver.util;

import android.util.Log;

/**
 * @Description: 简易日志工具
 */
public class Logger {
    private static final boolean DEBUG = true;

    private static final String TAG = "SIMPLE_LOGGER";

    public static void i(Object o) {
        // A null message is logged as the text "null" rather than failing on toString, and every
        // level method does the same.
        if (o == null) {
            o = "null";
        }
        Log.i(TAG, o.toString());
    }

    public static void d(Object o) {
        if (o == null) {
            o = "null";
        }
        Log.d(TAG, o.toString());
    }

    public static void v(Object o) {
        if (o == null) {
            o = "null";
        }
        Log.v(TAG, o.toString());
    }

    public static void w(Object o) {
        if (o == null) {
            o = "null";
        }
        Log.w(TAG, o.toString());
    }

    public static void e(Object o) {
        if (o == null) {
            o = "null";
        }
        Log.e(TAG, o.toString());
    }
}
