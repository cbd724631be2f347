package com.ralnelin.kredreader.util

import android.os.Build

/**
 * Which vendor ROM the phone runs (used to choose the app market)
 */
object RomUtil {
    val name: String
        get() = when {
            prop("ro.miui.ui.version.name").isNotEmpty() -> "MIUI"
            Build.MANUFACTURER.equals("HONOR", true) -> "HONOR"
            prop("ro.build.version.emui").isNotEmpty() -> "EMUI"
            prop("ro.build.version.opporom").isNotEmpty() -> "OPPO"
            prop("ro.vivo.os.version").isNotEmpty() -> "VIVO"
            Build.DISPLAY.uppercase().contains("FLYME") -> "FLYME"
            else -> Build.MANUFACTURER.uppercase()
        }

    fun isMiui() = name == "MIUI" || name == "XIAOMI"
    fun isEmui() = name == "EMUI" || name == "HUAWEI"
    fun isHONOR() = name == "HONOR"
    fun isOppo() = name == "OPPO"
    fun isVivo() = name == "VIVO"
    fun isSAMSUNG() = name == "SAMSUNG"
    fun is360() = name == "QIKU" || name == "360"
    fun isFlyme() = name == "FLYME" || name == "MEIZU"

    private fun prop(key: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, key) as String
    } catch (e: Exception) {
        ""
    }
}
