/*
 * Orders bookshelf entries by title using a natural sort, in which runs of digits compare as
 * numbers, so "A2" comes before "A10". Each comparison first turns both titles into uppercase sort
 * keys through getChars. Titles that start with CJK characters or punctuation get a pinyin form
 * with a prefix character that moves them together as a group. When both keys start with digits,
 * the leading numbers decide first and then the rest of the text. Other keys are walked pair by
 * pair, comparing a text run and then a number. mIsDown swaps the operands everywhere, and any tie
 * or exception falls back to comparing the whole keys.
 */
package com.ralnelin.kredreader.util

import com.github.promeg.pinyinhelper.Pinyin
import com.ralnelin.kredreader.bean.BookshelfBean
import java.util.Comparator
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class BookNameComparator : Comparator<BookshelfBean> {
    /**
     * When true, every comparison swaps its operands and gives descending order; the value comes
     * from the SPUtils delegate under the key "isDown", with false as the default.
     */
    val mIsDown: Boolean by SPUtils("isDown",false)

    companion object {
        private const val TAG = "FileNameComparator"

        /**
         * 补全字符串尾部升序版
         */
        private val PATTERN_END = Pattern.compile("(\\D*)(\\d*)")

        /**
         * 这里值判断数字在1到99999999999999999范围内的情况,此范围外按原始版本处理，不补全字符串头部
         */
        private val PATTERN_START = Pattern.compile("^(\\d{1,17})(.*)")
    }

    override fun compare(o1: BookshelfBean, o2: BookshelfBean): Int {
        /**
         * 补全字符串尾部升序版的比较
         */
        val matcher1End: Matcher = PATTERN_END.matcher(getChars(o1))
        // Each find() on this matcher moves to the next pair made of a non-digit run and the digit
        // run after it.
        val matcher2End: Matcher = PATTERN_END.matcher(getChars(o2))
        /**
         * 这里值判断数字在1到99999999999999999范围内的情况,此范围外按原始版本处理，不补全字符串头部
         */
        val matcher1Start: Matcher = PATTERN_START.matcher(getChars(o1))
        // matches() needs the whole key to start with one to seventeen digits; seventeen digits
        // always fit in a Long.
        val matcher2Start: Matcher = PATTERN_START.matcher(getChars(o2))
        var flag: Boolean

        // Numeric-prefix path, e.g. "3X" against "12X": 3 is less than 12, so "3X" sorts first in
        // ascending order, although "1" is less than "3" as text.
        if (matcher1Start.matches() && matcher2Start.matches()) {
            /**
             * 数字版的比较
             */
            val startNumber1 = try {
                matcher1Start.group(1).toLong()
            } catch (e: Exception){
                if (mIsDown){
                    return (getChars(o2).compareTo(getChars(o1)))
                } else {
                    return (getChars(o1).compareTo(getChars(o2)))
                }
            }
            val startNumber2 = try {
                matcher2Start.group(1).toLong()
            } catch (e: Exception){
                if (mIsDown){
                    return (getChars(o2).compareTo(getChars(o1)))
                } else {
                    return (getChars(o1).compareTo(getChars(o2)))
                }
            }
            // flag is true when the leading numbers differ, and then that difference alone decides
            // the order.
            flag = try {
                if (mIsDown) {
                    startNumber2.compareTo(startNumber1) != 0
                } else {
                    startNumber1.compareTo(startNumber2) != 0
                }
            } catch (e: Exception){
                if (mIsDown){
                    return (getChars(o2).compareTo(getChars(o1)))
                } else {
                    return (getChars(o1).compareTo(getChars(o2)))
                }
            }
            if (flag) {
                return if (mIsDown) {
                    startNumber2.compareTo(startNumber1)
                } else {
                    startNumber1.compareTo(startNumber2)
                }
            } else {
                /**
                 * 数字部分相同，继续后面的比较
                 */
                var fileExpanName1: String = matcher1Start.group(2)
                // When the leading numbers are equal, the text after them is compared as a plain
                // string; if that also ties, control reaches the whole-key comparison at the end.
                val fileExpanName2: String = matcher2Start.group(2)
                flag = try {
                    if (mIsDown) {
                        fileExpanName2.compareTo(fileExpanName1) != 0
                    } else {
                        fileExpanName1.compareTo(fileExpanName2) != 0
                    }
                } catch (e: Exception){
                    if (mIsDown){
                        return (getChars(o2).compareTo(getChars(o1)))
                    } else {
                        return (getChars(o1).compareTo(getChars(o2)))
                    }
                }
                if (flag) {
                    return if (mIsDown) {
                        fileExpanName2.compareTo(fileExpanName1)
                    } else {
                        fileExpanName1.compareTo(fileExpanName2)
                    }
                }
            }
        } else {
            /**
             * 字符串尾部升序版的比较
             */
            while (true) {
                // Both keys must still yield a pair; once either one runs out, the loop breaks and
                // the whole keys decide.
                if (matcher1End.find() && matcher2End.find()) {
                    /**
                     * 字符比较
                     */
                    val fileName1: String = matcher1End.group(1)!!
                    // The text before the digits is compared first, so "B1" against "A9" is
                    // decided by "B" against "A" and the numbers are never read.
                    val fileName2: String = matcher2End.group(1)!!
                    flag = try {
                        if (mIsDown) {
                            fileName2.compareTo(fileName1) != 0
                        } else {
                            fileName1.compareTo(fileName2) != 0
                        }
                    } catch (e: Exception){
                        if (mIsDown){
                            return (getChars(o2).compareTo(getChars(o1)))
                        } else {
                            return (getChars(o1).compareTo(getChars(o2)))
                        }
                    }
                    return if (flag) {
                        if (mIsDown) fileName2.compareTo(fileName1) else fileName1.compareTo(
                            fileName2
                        )
                    } else {
                        /**
                         * 字符串相同，比较数字
                         */
                        /**
                         * 防止数字太大，用Long
                         */
                        /**
                         * 防止数字太大，用Long
                         */
                        val numberResult: Int = try {
                            // A digit run longer than 17 characters in the first key ends the loop
                            // without being parsed.
                            if (matcher1End.group(2).length > 17) {
                                break
                            }
                            if (matcher1End.group(2).length > 17) {
                                break
                            }
                            // An empty digit run counts as 0, so "A" and "A0" tie on this pair.
                            val fileNumber1: Long =
                                if (matcher1End.group(2).length == 0) 0 else matcher1End.group(
                                    2
                                ).toLong()
                            /**
                             * 防止数字太大，用Long
                             */
                            val fileNumber2: Long =
                                if (matcher2End.group(2).length == 0) 0 else matcher2End.group(
                                    2
                                ).toLong()
                            if (mIsDown) fileNumber2.compareTo(fileNumber1) else fileNumber1.compareTo(
                                fileNumber2
                            )
                        } catch (e: Exception){
                            // Any exception while comparing the numbers falls back to comparing
                            // the whole keys in the current direction.
                            if (mIsDown){
                                return (getChars(o2).compareTo(getChars(o1)))
                            } else {
                                return (getChars(o1).compareTo(getChars(o2)))
                            }
                        }
                        // A non-zero result decides the order; zero moves on to the next pair,
                        // e.g. "A2B3" against "A2B10" ties on A and 2, then 3 is less than 10.
                        if (numberResult != 0) {
                            numberResult
                        } else {
                            /**
                             * 数字后面字符串的比较，防止数字一样
                             */
                            continue
                        }
                    }
                }
                break
            }
        }
        // Reached when no prefix or pair decided the order, including keys that tied at every
        // step.
        return if (mIsDown) getChars(o2).compareTo(getChars(o1)) else getChars(o1).compareTo(
            getChars(o2)
        )
    }
    /**
     * 获取排序的字符串
     */
    /**
     * 获取排序的字符串
     */
    fun getChars(file: BookshelfBean): String {
        // Uppercasing with Locale.ROOT keeps letter case out of the order and makes it the same on
        // every device locale.
        val path: String = file.title.uppercase(Locale.ROOT)

        val firstChar = path.toCharArray()[0]
        val pinyin = StringBuilder()
        // Every character goes through Pinyin.toPinyin and the results are joined; this form is
        // used only when the first character is CJK or a symbol.
        for (i in path.toCharArray()) {
            pinyin.append(Pinyin.toPinyin(i))
        }
        // '.' sorts below digits and letters, so titles that start in U+4E00..U+9FA5 come first;
        // '{' sorts above 'Z', so titles that start below '0' or between '9' and 'A' come after
        // titles that start with a letter; all other titles keep their uppercased text.
        return if (firstChar in '\u4E00'..'\u9FA5') {
            ".$pinyin"
        } else if (firstChar < '0') {
            "{$pinyin"
        } else if (firstChar > '9' && firstChar < 'A') {
            "{$pinyin"
        } else path
    }
}
