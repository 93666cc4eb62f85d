/*
 * Turns date strings into Date values moved one calendar day back or forward, and turns dates into
 * integer lists for the start or end of a day. The parse methods build a new SimpleDateFormat on
 * each call, log and return null when parsing fails, then shift the parsed date through Calendar.
 * The list methods format a date with a dash-separated pattern, split it on the dash and convert
 * each piece, so the order of the list follows the pattern.
 */
package oa.ui

import util.DateFormatUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateHandler {

    fun parseToPreviousDay(dateTime: String): Date? {
        // The format uses the default locale and time zone, and parse need not consume the whole
        // string, so trailing text after the date is ignored.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val dateTime: Date = try {
            format.parse(dateTime)
        } catch (e: ParseException) {
            com.blankj.utilcode.util.LogUtils.e("DateHandlerUtils", "时间解析出错")
            return null
        }
        val calendar = Calendar.getInstance()
        calendar.time = dateTime
        // Calendar.add carries into larger fields, so the first of a month becomes the last day of
        // the previous month, and the first of January moves into the previous year.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return calendar.time
    }


    fun parseToPreviousDayWithFormat(dateTime: String, format: String): Date? {
        // The pattern comes from the caller; a malformed pattern makes the constructor throw
        // IllegalArgumentException, which the catch below does not handle.
        val format = SimpleDateFormat(format)
        val dateTime: Date = try {
            format.parse(dateTime)
        } catch (e: ParseException) {
            com.blankj.utilcode.util.LogUtils.e("DateHandlerUtils", "时间解析出错")
            return null
        }
        val calendar = Calendar.getInstance()
        calendar.time = dateTime
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return calendar.time
    }

    /**
     * The result has six numbers: the year, month and day as printed, with months counted from 1,
     * followed by 23, 59, 59 for the last second of that day.
     */
    fun endOfDayParts(dateTime: Date): List<Int> {
        var str = DateFormatUtils.getDateFormat("yyyy-MM-dd").format(dateTime)

        val parts: MutableList<Int> = mutableListOf()
        val s: List<String> = str.split("-")
        for (part in s) {
            parts.add(part.toInt())
        }


        parts.add(23)
        parts.add(59)
        parts.add(59)
        return parts
    }

    /**
     * Same layout as endOfDayParts, but the closing 0, 0, 0 marks midnight at the start of the
     * day.
     */
    fun startOfDayParts(dateTime: Date): List<Int> {
        var str = DateFormatUtils.getDateFormat("yyyy-MM-dd").format(dateTime)

        val parts: MutableList<Int> = mutableListOf()


        val s: List<String> = str.split("-")
        for (part in s) {
            parts.add(part.toInt())
        }


        parts.add(0)
        parts.add(0)
        parts.add(0)
        return parts
    }

    fun parseToNextDay(dateTime: String): Date? {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val dateTime: Date = try {
            format.parse(dateTime)
        } catch (e: ParseException) {
            com.blankj.utilcode.util.LogUtils.e("DateHandlerUtils", "时间解析出错")
            return null
        }
        val calendar = Calendar.getInstance()
        calendar.time = dateTime
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.time
    }

    fun parseToNextDayWithFormat(dateTime: String, format: String): Date? {
        val format = SimpleDateFormat(format)
        val dateTime: Date = try {
            format.parse(dateTime)
        } catch (e: ParseException) {
            com.blankj.utilcode.util.LogUtils.e("DateHandlerUtils", "时间解析出错")
            return null
        }
        val calendar = Calendar.getInstance()
        calendar.time = dateTime
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.time
    }

    /**
     * All six values come from one formatted string, so they belong to the same instant, and HH
     * gives the hour from 0 to 23.
     */
    fun currentDateTimeParts(): List<Int> {
        val date: String =
            DateFormatUtils.formatNow(DateFormatUtils.getDateFormat("yyyy-MM-dd-HH-mm-ss"))

        val parts: MutableList<Int> = mutableListOf()
        val s: List<String> = date.split("-")
        for (part in s) {
            parts.add(part.toInt())
        }
        return parts
    }


    /**
     * Takes the date from the current moment instead of an argument, then appends the end-of-day
     * time as endOfDayParts does.
     */
    fun todayEndParts(): List<Int> {
        val date: String = DateFormatUtils.formatNow(DateFormatUtils.getDateFormat("yyyy-MM-dd"))

        val parts: MutableList<Int> = mutableListOf()
        val s: List<String> = date.split("-")
        for (part in s) {
            parts.add(part.toInt())
        }

        parts.add(23)
        parts.add(59)
        parts.add(59)
        return parts
    }

    fun todayStartParts(): List<Int> {
        val date: String = DateFormatUtils.formatNow(DateFormatUtils.getDateFormat("yyyy-MM-dd"))

        val parts: MutableList<Int> = mutableListOf()

        val s: List<String> = date.split("-")
        for (part in s) {
            parts.add(part.toInt())
        }

        parts.add(0)
        parts.add(0)
        parts.add(0)
        return parts
    }
}
