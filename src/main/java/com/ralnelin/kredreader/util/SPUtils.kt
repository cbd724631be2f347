package com.ralnelin.kredreader.util

import android.content.Context
import android.content.SharedPreferences
import com.ralnelin.kredreader.App
import kotlin.reflect.KProperty

/**
 * SharedPreferences value, usable as a property delegate (`var x by SPUtils("key", default)`)
 * and from Java (`new SPUtils<String>(key, def).getSharePreferences(key, def)`).
 */
class SPUtils<T>(val name: String, private val default: T) {

    private val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getSharePreferences(name, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putSharePreferences(name, value)

    @Suppress("UNCHECKED_CAST")
    fun getSharePreferences(name: String, default: T): T = with(prefs) {
        when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> throw IllegalArgumentException("This type can't be read from preferences")
        } as T
    }

    fun putSharePreferences(name: String, value: T) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> throw IllegalArgumentException("This type can't be saved into preferences")
        }.apply()
    }

    companion object {
        const val FILE_NAME = "kredreader"
    }
}
