/*
 * Formats times for display using strings and a date pattern from app resources. getTime either
 * returns the current moment formatted with R.string.time_date or parses such a string back to
 * epoch milliseconds. The string overload of timeCompare reparses the formatted current time, so
 * both compared times have the pattern's precision. timeCompare turns elapsed time into a coarse
 * relative phrase, formatRemainingTime describes time left before a deadline, and addThreeDays
 * moves a timestamp forward three calendar days.
 */
package com.ralnelin.kredreader.util

import android.content.Context
import com.ralnelin.kredreader.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Objects

object TimeUtils {
    fun getTime(context: Context): String {
        //1.使用Date()new一个现在的日期/时间
        val mDate = Date()
        //2.使用format(Date date)方法格式化日期/时间
        return SimpleDateFormat(context.getString(R.string.time_date)).format(mDate)
    }
    fun getTime(context: Context, time: String): Long {
        // parse throws ParseException on text that does not fit the pattern, and requireNonNull
        // rejects a null result.
        return Objects.requireNonNull(SimpleDateFormat(context.getString(R.string.time_date)).parse(time)).time
    }
    fun timeCompare(context: Context, endTime: Long): String {
        // A month counts as 30 days and a year as 365, and only the largest nonzero unit is shown:
        // 45 days gives "1" plus time_month_1. A future endTime leaves every unit at zero or
        // below, giving time_just.
        val second = System.currentTimeMillis() / 1000 - endTime / 1000
        val minute = second / 60
        val hour = minute / 60
        val day = hour / 24
        val week = day / 7
        val month = day / 30
        val year = day / 365
        return if (year > 0) {
            year.toString() + context.getString(R.string.time_year_1)
        } else if (month > 0) {
            month.toString() + context.getString(R.string.time_month_1)
        } else if (week > 0) {
            week.toString() + context.getString(R.string.time_week_1)
        } else if (day > 0) {
            day.toString() + context.getString(R.string.time_day_1)
        } else if (hour > 0) {
            hour.toString() + context.getString(R.string.time_hours_1)
        } else if (minute > 0) {
            minute.toString() + context.getString(R.string.time_minute)
        } else {
            context.getString(R.string.time_just)
        }
    }
    fun timeCompare(context: Context, endTime: String): String {
        var fh = ""
        val format: DateFormat = SimpleDateFormat(context.getString(R.string.time_date))
        try {
            val nowDate = format.parse(getTime(context))
            val oldDate = format.parse(endTime) //结束时间
            val between = checkNotNull(nowDate).time - checkNotNull(oldDate).time
            // Hours and minutes are remainders after whole days and hours: 3 h 20 min gives lenDay
            // 0, lenHour 3, lenMinute 20.
            val lenDay = between / (1000 * 60 * 60 * 24) //日间时间差
            val lenHour =
                (between - lenDay * 24 * 60 * 60 * 1000) / (60 * 60 * 1000) //时
            val lenMinute =
                (between - lenDay * 24 * 60 * 60 * 1000 - lenHour * 60 * 60 * 1000) / (60 * 1000) //分
            if (lenDay / 365 != 0L) {
                val day = lenDay / 365
                fh = context.getString(R.string.time_year)
                return String.format(fh, "$day")
            }
            if (lenDay / 30 != 0L) {
                val day = lenDay / 30
                fh = context.getString(R.string.time_month)
                return String.format(fh, "$day")
            }
            if (lenDay / 7 != 0L) {
                val day = lenDay / 7
                fh = context.getString(R.string.time_week)
                return String.format(fh, "$day")
            }
            if (lenDay != 0L) {
                fh = lenDay.toString() + context.getString(R.string.time_day)
            }
            if (lenHour != 0L) {
                fh = fh + lenHour + context.getString(R.string.time_hours)
            }
            // Exactly one day returns time_yesterday and discards the text built above, so 26 h 5
            // min reads as yesterday.
            if (lenDay == 1L) {
                return context.getString(R.string.time_yesterday)
            }
            // Under a minute with no day or hour part gives time_just; otherwise minutes are
            // appended, so 3 h 20 min yields "3" + time_hours + "20" + time_minute.
            if (fh.isEmpty() && lenMinute < 1) {
                return context.getString(R.string.time_just)
            }
            fh = fh + lenMinute + context.getString(R.string.time_minute)
        } catch (e: Exception) {
        }
        // A parse failure leaves fh empty, so an empty string is returned.
        return fh
    }

    /**
     * 过期时间
     */
    fun formatRemainingTime(context: Context, timestamp: Long): String {
        val now = System.currentTimeMillis()
        val remainingSeconds = (timestamp - now) / 1000
        return if (remainingSeconds <= 0) {
            context.getString(R.string.expired)  // 已过期
        } else if (remainingSeconds > 86400) {// 大于一天
            // Days round down: 90000 s gives 1.
            String.format(context.getString(R.string.expired_day), remainingSeconds / 86400)
        } else {
            // Hours round up: 3601 s gives 2, and exactly 86400 s lands here as 24.
            String.format(context.getString(R.string.expired_hour), (remainingSeconds + 3599) / 3600)
        }
    }

    fun addThreeDays(timestamp: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        // Calendar uses the default time zone, keeping wall-clock time across a daylight-saving
        // change and rolling into the next year when needed.
        calendar.add(Calendar.DAY_OF_YEAR, 3) // 加3天
        return calendar.timeInMillis
    }
}
