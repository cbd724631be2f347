package com.ralnelin.kredreader.read

import com.ralnelin.kredreader.util.SPUtils

/** The TXT reader's behaviour settings, in the preferences the reader's getPref* helpers use. */
object AppConfig {
    val readBarStyleFollowPage: Boolean by SPUtils("readBarStyleFollowPage", false)
    val isEInkMode: Boolean
        get() {
            val themeMode: String by SPUtils("themeMode", "2")
            return themeMode == "3"
        }

    /** End of the free read-aloud window (a timestamp); nothing grants one, so it stays 0. */
    var freeReadAloudTime: Long by SPUtils("freeReadAloudTime", 0L)
    var changeProgress: Boolean by SPUtils("changeProgress", false)
    var volumeKeyPage: Boolean by SPUtils("volumeKeyPage", true)
    var volumeKeyPageOnPlay: Boolean by SPUtils("volumeKeyPageOnPlay", false)
    var keyPageOnLongPress: Boolean by SPUtils("keyPageOnLongPress", false)
    var textSelectAble: Boolean by SPUtils("selectText", true)
    var clickLeftNext: Boolean by SPUtils("clickLeftNext", false)

    // tap zones of the left column: 1 = next page, 2 = previous page
    var clickActionTL: Int by SPUtils("clickActionTL", 2)
    var clickActionML: Int by SPUtils("clickActionML", 2)
    var clickActionBL: Int by SPUtils("clickActionBL", 2)

    // written by MoreSettingDialog through putPrefString / putPrefBoolean
    val keepLight: String by SPUtils("keep_light", "0")
    val disableReturnKey: Boolean by SPUtils("disableReturnKey", false)

    /** Seconds per page of the auto page turning. */
    var autoReadSpeed: Int by SPUtils("autoReadSpeed", 20)
    /** Speech rate of read aloud, in tenths (10 = normal). */
    var ttsSpeechRate: Int by SPUtils("ttsSpeechRate", 10)
}
