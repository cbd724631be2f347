/*
 * Orders files by name, comparing digit runs by numeric value so that "CH2" sorts before "CH10".
 * compare works on the keys that getChars builds. If both keys begin with digits, it compares the
 * leading numbers and then the rest as text. Otherwise it steps through both keys with
 * PATTERN_END, comparing each text run and then each digit run as a number. A tie, a digit run
 * over 17 characters or a parse failure falls back to comparing the whole keys as strings.
 */
package com.ralnelin.kredreader.util

import com.github.promeg.pinyinhelper.Pinyin
import java.io.File
import java.util.Locale
import java.util.regex.Pattern

/**
 * When mIsDown is true the order is descending, because every comparison swaps its operands.
 */
class FileNameComparator(val mIsDown: Boolean) : Comparator<File> {

    override fun compare(o1: File, o2: File): Int {
        val matcher1 = PATTERN_END.matcher(getChars(o1))
        val matcher2 = PATTERN_END.matcher(getChars(o2))

        val startMatcher1 = PATTERN_START.matcher(getChars(o1))
        val startMatcher2 = PATTERN_START.matcher(getChars(o2))
        // For example, "2A" against "10A": 2 < 10, so the result is negative in ascending order
        // before "A" is ever compared.
        if (startMatcher1.matches() && startMatcher2.matches()) {
            var startNo1 = 0L
            var startNo2 = 0L

            try {
                startNo1 = startMatcher1.group(1).toLong()
                startNo2 = startMatcher2.group(1).toLong()

                val mapVal = if (mIsDown) java.lang.Long.compare(startNo2, startNo1) else java.lang.Long.compare(startNo1, startNo2)
                if (mapVal != 0) {
                    return mapVal
                }

                val chars = if (mIsDown) startMatcher2.group(2).compareTo(startMatcher1.group(2)) else startMatcher1.group(2).compareTo(
                    startMatcher2.group(2)
                )

                if (chars != 0) {
                    return chars
                }
                //从文件开始符号数字循环比较完毕
            } catch (ex: Exception) {
                return if (mIsDown) getChars(o2).compareTo(getChars(o1)) else getChars(o1).compareTo(
                    getChars(o2)
                )
            }

        } else {
            // Each find yields one (text, digits) pair, such as ("CH", "2"). The loop ends as soon
            // as either key has no pair left.
            while (matcher1.find() && matcher2.find()) {
                val chars = try {
                    if (mIsDown) matcher2.group(1).compareTo(matcher1.group(1)) else matcher1.group(1)
                        .compareTo(matcher2.group(1))
                } catch (ex: Exception) {
                    return if (mIsDown) getChars(o2).compareTo(getChars(o1)) else getChars(o1).compareTo(
                        getChars(o2)
                    )
                }

                if (chars != 0) {
                    return chars
                }
                try {
                    // Digit runs longer than this are not parsed: the loop breaks and the whole
                    // keys decide the order.
                    if (matcher1.group(2).length > 17) break
                    if (matcher2.group(2).length > 17) break
                    // An empty digit run counts as 0.
                    val mapNo1 = if (matcher1.group(2).length == 0) 0L else matcher1.group(2).toLong()
                    val mapNo2 = if (matcher2.group(2).length == 0) 0L else matcher2.group(2).toLong()
                    val mapVal = if (mIsDown) mapNo2.compareTo(mapNo1) else mapNo1.compareTo(mapNo2)
                    if (mapVal == 0) continue
                    return mapVal
                } catch (ex: Exception) {
                    return if (mIsDown) getChars(o2).compareTo(getChars(o1)) else getChars(o1).compareTo(
                        getChars(o2)
                    )
                }

            }
        }

        // Names that differ only in letter case give 0 here, since both keys are uppercased.
        return if (mIsDown) getChars(o2).compareTo(getChars(o1)) else getChars(o1).compareTo(
            getChars(
                o2
            )
        )
    }

    /**
     * The key is the name uppercased with Locale.ROOT, with two exceptions. A first character in
     * U+4E00..U+9FA5 gives '.' plus the Pinyin of every character. A first character below '0', or
     * between '9' and 'A', gives '{' plus that Pinyin. '.' sorts before digits and uppercase
     * letters, and '{' sorts after them.
     */
    fun getChars(file: File): String {
        val fileName = file.name.uppercase(Locale.ROOT)
        //java中char以unicode表示的，是16位,在ASCII码中的范围是0-127
        val fileNameChars = fileName.toCharArray()
        val fChar = fileNameChars[0]
        val pinyin = StringBuilder()
        for (c in fileNameChars) {
            pinyin.append(Pinyin.toPinyin(c))
        }
//chinese
        return if (fChar in '\u4E00'..'\u9FA5') {
            ".$pinyin"
        } else if (fChar < '0') {
            "{$pinyin"
        } else if (fChar > '9' && fChar < 'A') {
            "{$pinyin"
        } else {
            fileName
        }

    }

    companion object {
        private const val TAG = "FileNameComparator"
        private val PATTERN_END = Pattern.compile("(\\D*)(\\d*)")
        /**
         * Capping the prefix at 17 digits keeps group 1 inside the Long range, so toLong cannot
         * overflow.
         */
        private val PATTERN_START = Pattern.compile("^(\\d{1,17})(.*)")
    }
}
