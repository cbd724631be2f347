package com.ralnelin.kredreader

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.arialyy.aria.core.Aria
import com.ralnelin.kredreader.greendao.DaoMaster
import com.ralnelin.kredreader.greendao.DaoSession
import com.ralnelin.kredreader.util.DeviceInfoUtil
import com.ralnelin.kredreader.util.SPUtils

class App : Application() {

    lateinit var daoSession: DaoSession

    /** Readium's asset retriever and publication opener (EPUB import and reading). */
    val readium by lazy { Readium(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        daoSession = DaoMaster(DaoMaster.DevOpenHelper(this, "kredreader.db").writableDb).newSession()
        val themeMode: String by SPUtils("themeMode", "2")
        AppCompatDelegate.setDefaultNightMode(
            when (themeMode) {
                "1" -> AppCompatDelegate.MODE_NIGHT_YES
                "0" -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )
        val isAgreePrivacyPolicy: Boolean by SPUtils("isAgreePrivacyPolicy", false)
        if (isAgreePrivacyPolicy) initConfig()
    }

    /** Starts what may only run after the user agreed to the privacy policy. */
    fun initConfig() {
        DeviceInfoUtil.getOaid(this)
        Aria.init(this)
    }

    companion object {
        lateinit var instance: App

        val myApplication: App
            get() = instance

        @JvmName("instanceFn")
        fun getInstance(): App = instance

        @JvmName("myApplicationFn")
        fun getMyApplication(): App = instance
    }
}
