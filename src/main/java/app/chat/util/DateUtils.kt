/*
 * Classifies a Date against the current moment by comparing Calendar fields, and formats dates
 * through TimeUtils. Each check reads the clock itself, so its result changes as time passes and
 * follows the default zone and locale of Calendar.getInstance. formatMsgTime relies on isToday,
 * isYesterday, isThisWeek and isBeforeMondayThisYear, in that order. The object wraps every
 * function except isBeforeMondayThisYear for Java callers.
 */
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
    val mondayCalendar = Calendar.getInstance()
    // This moves now to the Monday of the current Calendar week while keeping the current time of
    // day. A date passes only if it is in this year and earlier than that moment.
    mondayCalendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
    return nowCalendar[Calendar.YEAR] == thisTime[Calendar.YEAR] && thisTime.before(mondayCalendar)
}

/**
 * 是否是今年
 */
fun Date.isThisYear(): Boolean {
    val nowCalendar = Calendar.getInstance()
    val thisTime = Calendar.getInstance()
    thisTime.time = this
    return nowCalendar[Calendar.YEAR] == thisTime[Calendar.YEAR]
}

/**
 * 是否是今天
 */

fun Date.isToday(): Boolean {
    val nowTimeCalender = Calendar.getInstance()
    nowTimeCalender.time = Date()
    val thisTime = Calendar.getInstance()
    thisTime.time = this
    return nowTimeCalender[Calendar.YEAR] == thisTime[Calendar.YEAR] && nowTimeCalender[Calendar.DAY_OF_YEAR] == thisTime[Calendar.DAY_OF_YEAR]
}

/**
 * 是否是7天内
 */
fun Date.isWithinLastWeek(): Boolean {
    val nowTimeCalender = Calendar.getInstance()
    nowTimeCalender.time = Date()
    // Only the lower bound of seven days back is checked, so dates later than now also pass.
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
    val weekBefore = nowTimeCalender.clone() as Calendar
    weekBefore.add(Calendar.DATE, -7)
    val weekAfter = nowTimeCalender.clone() as Calendar
    weekAfter.add(Calendar.DATE, 7)
    // The week number alone would also match the same week of another year, and the window of
    // seven days either side rules that out.
    return thisTime.after(weekBefore) && thisTime.before(weekAfter) && nowTimeCalender[Calendar.WEEK_OF_YEAR] == thisTime[Calendar.WEEK_OF_YEAR]
}

/**
 * 是否是昨天
 */
fun Date.isYesterday(): Boolean {
    val yesterdayCalendar = Calendar.getInstance()
    yesterdayCalendar.time = Date()
    // Adding -1 day rolls across the end of a year, so on January 1 a date on December 31 of the
    // previous year matches.
    yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1)
    val thisTime = Calendar.getInstance()
    thisTime.time = this
    return yesterdayCalendar[Calendar.YEAR] == thisTime[Calendar.YEAR] && yesterdayCalendar[Calendar.DAY_OF_YEAR] == thisTime[Calendar.DAY_OF_YEAR]
}

/**
 * Date转换成字符串
 */
fun Date.formatDate(pattern: String): String = TimeUtils.date2String(this, pattern)

/** The functions above called with the date as first argument. */
object DateUtils {
    @JvmStatic
    fun isToday(date: Date): Boolean = date.isToday()

    @JvmStatic
    fun isYesterday(date: Date): Boolean = date.isYesterday()

    @JvmStatic
    fun isThisWeek(date: Date): Boolean = date.isThisWeek()

    @JvmStatic
    fun isThisMonth(date: Date): Boolean = date.isThisMonth()

    @JvmStatic
    fun isThisYear(date: Date): Boolean = date.isThisYear()

    @JvmStatic
    fun isWithinLastWeek(date: Date): Boolean = date.isWithinLastWeek()

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = date.formatDate(pattern)
}
