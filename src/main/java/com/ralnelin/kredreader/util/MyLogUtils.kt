/*
 * Logging helper that prefixes each message with the calling method, file name and line number
 * taken from a fresh stack trace, and can be switched off globally. Every level method returns at
 * once when the flag is off; otherwise it builds a Throwable, passes its frames to getMethodNames,
 * which stores the caller's frame in the shared companion fields, and then createLog reads those
 * fields to format the text for android.util.Log. The fields keep only the most recent caller, so
 * getMethodNames must run before createLog on each call.
 */
package com.ralnelin.kredreader.util

import android.util.Log

/**
 * 日志工具类，通过 mIsAbleLog 控制日志的打印
 */
class MyLogUtils {
    companion object {
        /**
         * Starts true; setmIsAbleLog(false) silences every level method, including the ones that
         * take an explicit tag.
         */
        private var mIsAbleLog = true//控制是否打印日志
        /**
         * Lateinit, so reading it before the first enabled log call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var className:String//类名
        lateinit var methodName:String//方法名
        var lineNumber:Int = 0//代码行数

        fun setmIsAbleLog(mIsAbleLog: Boolean) {
            MyLogUtils.mIsAbleLog = mIsAbleLog
        }

        private fun createLog(log:String): String {
            val buffer = StringBuffer("=====")
            buffer.append(methodName)
            buffer.append("(").append(className).append(":").append(lineNumber).append("=====)")
            buffer.append(log)
            return buffer.toString()
        }

        // 取调用者（栈中第 1 层）的文件名、方法名和行号
        private fun getMethodNames(sElements: Array<out StackTraceElement>) {
            // Index 0 is the level method that created the Throwable, so index 1 is the code that
            // called it.
            className = sElements[1].fileName
            methodName = sElements[1].methodName
            lineNumber = sElements[1].lineNumber
        }

        fun e(message: String) {
            if (!mIsAbleLog) return
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            // Single-argument overloads use the caller's file name as the tag; the two-argument
            // overloads use the tag that is passed in.
            Log.e(className, createLog(message))
        }

        fun e(tag: String, message: String) {
            if (!mIsAbleLog) return
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.e(tag, createLog(message))
        }

        fun i(message: String) {
            if (!mIsAbleLog) return
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.i(className, createLog(message))
        }

        fun d(message: String) {
            if (!mIsAbleLog) return
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.d(className, createLog(message))
        }

        fun d(tag: String, message: String) {
            if (!mIsAbleLog) return
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.d(tag, createLog(message))
        }

        fun v(message: String) {
            if (!mIsAbleLog) return
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.v(className, createLog(message))
        }

        fun w(message: String) {
            if (!mIsAbleLog) return
            val sElements = Throwable().stackTrace
            getMethodNames(sElements)
            Log.w(className, createLog(message))
        }
    }
}
