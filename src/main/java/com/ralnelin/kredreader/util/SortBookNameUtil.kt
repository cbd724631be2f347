/*
 * Sorts a bookshelf list in place by book title. sortFileList first tries BookNameComparator and,
 * only if that sort throws, falls back to nameCompare. The fallback puts short all-digit titles in
 * a numeric group and everything else in a text group. It sorts each group with its own comparator
 * and writes both back into the caller's list. Both fallback comparators and the join order read
 * isDown, which comes through SPUtils with key "isDown" and default false, so false means
 * ascending.
 */
package com.ralnelin.kredreader.util

import com.github.promeg.pinyinhelper.Pinyin
import com.ralnelin.kredreader.bean.BookshelfBean
import java.util.Locale
import java.util.regex.Pattern

/**
 * @Description : 中文相关排序类
 */
class SortBookNameUtil {
    companion object {

        /**
         * 是否是倒序排列，默认是升序（顺）排列
         */
        val isDown by SPUtils("isDown", false)

        /**
         * 英文按ASCII码从小到大，中文按拼音首字母顺序排列
         *
         * @param list 书籍list
         */
        fun sortFileList(list: ArrayList<BookshelfBean>) {
            try {
                list.sortWith(BookNameComparator())
            } catch (e: Exception) {
                // The fallback refills listBean itself, so the caller sees the result in the same
                // list object.
                nameCompare(list)
            }
        }

        /**
         * 字符比较，列表分成两部分，纯数字名称按数值排序，其余按拼音排序
         *
         * @param listBean 列表
         */
        private fun nameCompare(listBean: ArrayList<BookshelfBean>) {
            val numberList: ArrayList<BookshelfBean> = ArrayList()
            val otherList: ArrayList<BookshelfBean> = ArrayList()
            for (item in listBean) {
                var title = item.title
                val index = title.lastIndexOf('.')
                // The extension is cut only when a dot exists and is not the last character, so
                // "12.txt" becomes "12" while "12." stays whole and fails the digit test.
                if (index > -1 && index < title.length - 1) {
                    title = title.substring(0, index)
                }
                // The pattern also matches an empty string, so ".txt" (base "") joins the numeric
                // group.
                if (Pattern.compile("[0-9]*").matcher(title).matches()) {
                    // Sixteen digits at most keeps the value below Long.MAX_VALUE, so the later
                    // toLong cannot overflow; longer digit runs sort as text.
                    if (title.length < 17) {
                        numberList.add(item)
                    } else {
                        otherList.add(item)
                    }
                } else {
                    otherList.add(item)
                }
            }
            otherList.sortWith { t, t1 ->
                //中文处理
                var o1Res = t.title.uppercase(Locale.ROOT)
                val firstChar1 = o1Res.toCharArray()[0]
                var py = ""
                for (charTmp in o1Res.toCharArray()) {
                    py += Pinyin.toPinyin(charTmp)
                }
                // 19968..40869 is the CJK ideograph block; the '.' prefix (code 46) sorts below
                // digits and letters, so Chinese titles come first.
                if (firstChar1.code in 19968..40869) { //比较对象是否中文
                    o1Res = ".$py"
                } else {
                    // Codes below 48 lie before '0' and 58..64 are ':' through '@'; the '{' prefix
                    // (code 123) is above 'Z', so such titles follow Latin ones.
                    if (firstChar1.code < 48) {
                        //非中文特殊符号移动数组最后
                        o1Res = "{$py"
                    } else if (firstChar1.code in 58..64) {
                        //数字与字母之间的符号移动数组最后
                        o1Res = "{$py"
                    }
                }
                var o2Res = t1.title.uppercase(Locale.ROOT)
                var py2 = ""
                val firstChar2 = o2Res.toCharArray()[0]
                for (charTmp in o2Res.toCharArray()) {
                    py2 += Pinyin.toPinyin(charTmp)
                }
                if (firstChar2.code in 19968..40869) { //比较对象是否中文
                    o2Res = ".$py2"
                } else {
                    if (firstChar2.code < 48) {
                        //非中文特殊符号移动数组最后
                        o2Res = "{$py2"
                    } else if (firstChar2.code in 58..64) {
                        //数字与字母之间的符号移动数组最后
                        o2Res = "{$py2"
                    }
                }
                if (isDown) o2Res.compareTo(o1Res) else (o1Res.compareTo(o2Res))
            }
            numberList.sortWith { t, t1 ->
                //纯数字名称处理
                val o1Num = t.title.uppercase(Locale.getDefault())
                val o2Num = t1.title.uppercase(Locale.getDefault())
                var baseName1: String?
                var baseName2: String?
                var lastPoint = o1Num.lastIndexOf('.')
                baseName1 = if (lastPoint > -1 && lastPoint < o1Num.length - 1) {
                    o1Num.substring(0, lastPoint)
                } else {
                    o1Num
                }
                lastPoint = o2Num.lastIndexOf('.')
                baseName2 = if (lastPoint > -1 && lastPoint < o2Num.length - 1) {
                    o2Num.substring(0, lastPoint)
                } else {
                    o2Num
                }
                val num1: Long
                val num2: Long
                try {
                    // If either base name fails to parse, as "" from ".txt" does, the pair is
                    // compared by uppercased full title instead.
                    num1 = baseName1.toLong()
                    num2 = baseName2.toLong()
                } catch (e: Exception) {
                    return@sortWith o1Num.compareTo(o2Num)
                }
                // Numeric order puts "9" before "10", which plain string order would reverse.
                if (isDown) num2.compareTo(num1) else (num1.compareTo(num2))
            }
            listBean.clear()
            // Descending puts the text group first, and both groups are already reversed, so the
            // list is the exact reverse of the ascending layout.
            if (isDown) {
                listBean.addAll(otherList)
                listBean.addAll(numberList)
            } else {
                listBean.addAll(numberList)
                listBean.addAll(otherList)
            }
        }
    }
}
