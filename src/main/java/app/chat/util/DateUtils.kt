package app.chat.util

import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar
import java.util.Date

/**
 * 判断是否在今年1月1日之后且在本周一之前
 */
fun Date.isBeforeMondayThisYear(): Boolean {
    val nowCalendar = Calendar.getInstance()
    val thisTime = Calendar.getInstance()
    thisTime.time = this
    val yearCalendar = Calendar.getInstance()
    // set(year, month, day) keeps the current time of day, so the lower bound is January 1 at
    // now's clock time, not midnight.
    yearCalendar[nowCalendar[Calendar.YEAR], Calendar.JANUARY] = 1
    val mondayCalendar = Calendar.getInstance()
    // Which Monday this gives depends on the default locale's first day of week, and the current
    // clock time is kept.
    mondayCalendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
    return thisTime.after(yearCalendar) && thisTime.before(mondayCalendar)
}

/**
 * 是否是今年
 */
fun Date.isThisYear(): Boolean {
    val nowCalendar = Calendar.getInstance()
    val thisTime = Calendar.getInstance()
    thisTime.time = this
    val yearCalendar = Calendar.getInstance()
    yearCalendar[nowCalendar[Calendar.YEAR], Calendar.JANUARY] = 1
    return thisTime.after(yearCalendar)
}

/**
 * 是否是今天
 */

fun Date.isToday(): Boolean {
    val nowTimeCalender = Calendar.getInstance()
    nowTimeCalender.time = Date()
    val thisTime = Calendar.getInstance()
    thisTime.time = this
    // Comparing year plus day of year matches the same calendar day at any time.
    return nowTimeCalender[Calendar.YEAR] == thisTime[Calendar.YEAR] && nowTimeCalender[Calendar.DAY_OF_YEAR] == thisTime[Calendar.DAY_OF_YEAR]
}

/**
 * 是否是7天内
 */
fun Date.isWithinLastWeek(): Boolean {
    val nowTimeCalender = Calendar.getInstance()
    nowTimeCalender.time = Date()
    // The cutoff is exactly seven days before now, to the millisecond, and it is inclusive.
    nowTimeCalender.add(Calendar.DATE, -7)
    val thisTime = Calendar.getInstance()
    thisTime.time = this
    return nowTimeCalender.time <= thisTime.time
}

/**
 * 是否是本月
 */
fun Date.isThisMonth(): Boolean {
    val nowTimeCalender = Calendar.getInstance()
    nowTimeCalender.time = Date()
    val thisTime = Calendar.getInstance()
    thisTime.time = this
    return nowTimeCalender[Calendar.YEAR] == thisTime[Calendar.YEAR] && nowTimeCalender[Calendar.MONTH] == thisTime[Calendar.MONTH]
}

/**
 * 是否是本周
 */
fun Date.isThisWeek(): Boolean {
    val nowTimeCalender = Calendar.getInstance()
    nowTimeCalender.time = Date()
    val thisTime = Calendar.getInstance()
    thisTime.time = this
    // WEEK_OF_YEAR follows the default locale's week rules.
    return nowTimeCalender[Calendar.YEAR] == thisTime[Calendar.YEAR] && nowTimeCalender[Calendar.WEEK_OF_YEAR] == thisTime[Calendar.WEEK_OF_YEAR]
}

/**
 * 是否是昨天
 */
fun Date.isYesterday(): Boolean {
    val yesterdayCalendar = Calendar.getInstance()
    yesterdayCalendar.time = Date()
    // add rolls over months and years, so on January 1 this gives December 31 of the year before.
    yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1)
    val thisTime = Calendar.getInstance()
    thisTime.time = this
    return yesterdayCalendar[Calendar.YEAR] == thisTime[Calendar.YEAR] && yesterdayCalendar[Calendar.DAY_OF_YEAR] == thisTime[Calendar.DAY_OF_YEAR]
}

/**
 * Date转换成字符串
 */
fun Date.formatDate(pattern: String): String = TimeUtils.date2String(this, pattern)
