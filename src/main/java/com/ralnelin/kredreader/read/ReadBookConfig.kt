package com.ralnelin.kredreader.read

import android.graphics.Typeface
import com.ralnelin.kredreader.App
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.read.utils.ColorUtils
import com.ralnelin.kredreader.util.SPUtils
import java.io.File

/** The TXT page style: text size, spacing, background style, page animation, font, brightness, justification. */
object ReadBookConfig {
    /** The background styles offered by the style dialog. */
    val styleColors = intArrayOf(
        R.color.hwtxtreader_stylecolor0, R.color.hwtxtreader_stylecolor1, R.color.hwtxtreader_stylecolor2,
        R.color.hwtxtreader_stylecolor3, R.color.hwtxtreader_stylecolor4, R.color.hwtxtreader_stylecolor5,
        R.color.hwtxtreader_stylecolor6
    )

    var textSize: Int by SPUtils("textSize", 20)
    /** Extra space between lines and after paragraphs, in tenths of the text size. */
    var lineSpacingExtra: Int by SPUtils("lineSpacingExtra", 5)
    var paragraphSpacing: Int by SPUtils("paragraphSpacing", 5)
    var styleSelect: Int by SPUtils("readStyleSelect", 0)
    /** 0 cover, 1 slide, 2 simulation, 3 scroll, 4 none */
    var pageAnim: Int by SPUtils("pageAnim", 0)
    /** "" = the default font, a family name (serif, monospace) or a font file's path */
    var textFont: String by SPUtils("textFont", "")
    var brightness: Int by SPUtils("brightness", 100)
    var brightnessAuto: Boolean by SPUtils("brightnessAuto", true)
    var textFullJustify: Boolean by SPUtils("textFullJustify", true)
    var textBottomJustify: Boolean by SPUtils("textBottomJustify", true)
    val hideNavigationBar: Boolean by SPUtils("hideNavigationBar", false)

    val durConfig: Config get() = Config(App.instance.getColor(styleColors[styleSelect.coerceIn(styleColors.indices)]))

    fun typeface(): Typeface = when {
        textFont.isEmpty() -> Typeface.DEFAULT
        File(textFont).isFile -> runCatching { Typeface.createFromFile(textFont) }.getOrDefault(Typeface.DEFAULT)
        else -> Typeface.create(textFont, Typeface.NORMAL)
    }

    class Config(private val bgColor: Int) {
        fun curBgType(): Int = 0 // a plain colour

        fun curBgStr(): String = String.format("#%06X", 0xFFFFFF and bgColor)

        fun curBgColor(): Int = bgColor

        fun curTextColor(): Int = if (ColorUtils.isColorLight(bgColor)) 0xFF333333.toInt() else 0xFFCCCCCC.toInt()
    }
}
