/*
 * Converts between epoch milliseconds, Date and text through SimpleDateFormat. Most methods are
 * aliases that pass through to millis2String, format or string2Date, and these get their formatter
 * from getDateFormat.
 */
package util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time as text. Without a pattern the text is "yyyy-MM-dd HH:mm:ss" in the default time
 * zone. Text that does not match its pattern parses to null.
 */
public final class DateFormatUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateFormatUtils() {
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter is shared between callers. The
     * default locale shapes month and weekday names, and an invalid pattern throws
     * IllegalArgumentException.
     */
    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static SimpleDateFormat pattern(String pattern) {
        return getDateFormat(pattern);
    }

    public static SimpleDateFormat dateFormat(String pattern) {
        return getDateFormat(pattern);
    }

    public static SimpleDateFormat createDateFormat(String pattern) {
        return getDateFormat(pattern);
    }

    public static SimpleDateFormat createFormat(String pattern) {
        return getDateFormat(pattern);
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * A null date throws NullPointerException.
     */
    public static long getMillis(Date date) {
        return date.getTime();
    }

    // millis -> text

    public static String millis2String(long millis) {
        // DEFAULT_PATTERN zero-pads every field and counts hours from 00 to 23, so a four-digit
        // year gives 19 characters.
        return millis2String(millis, getDateFormat(DEFAULT_PATTERN));
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String formatMillis(long millis) {
        return millis2String(millis);
    }

    public static String formatMillis(long millis, DateFormat format) {
        return millis2String(millis, format);
    }

    public static String formatTime(long millis, DateFormat format) {
        return millis2String(millis, format);
    }

    public static String format(long millis, DateFormat format) {
        return millis2String(millis, format);
    }

    public static String long2String(long millis) {
        return millis2String(millis);
    }

    public static String toDate(long millis) {
        return millis2String(millis);
    }

    public static String millis2Date(long millis) {
        return millis2String(millis);
    }

    public static String formatTimestamp(long millis) {
        return millis2String(millis);
    }

    /**
     * Formats in the default time zone, like millis2String, with no conversion to UTC.
     */
    public static String utcMsToDateString(long millis) {
        return millis2String(millis);
    }

    /**
     * Builds a formatter from the pattern on every call; "HH:mm" gives only hour and minute, e.g.
     * 09:05.
     */
    public static String date2String(long millis, String pattern) {
        return millis2String(millis, getDateFormat(pattern));
    }

    // now -> text

    public static String formatNow(DateFormat format) {
        // Reads the clock once, at call time.
        return millis2String(System.currentTimeMillis(), format);
    }

    public static String nowString(DateFormat format) {
        return formatNow(format);
    }

    public static String currentTimeString() {
        return millis2String(System.currentTimeMillis());
    }

    // Date -> text

    public static String format(Date date, String pattern) {
        // Builds a formatter for this call; the DateFormat overload below uses one the caller
        // already holds.
        return getDateFormat(pattern).format(date);
    }

    public static String format(Date date, DateFormat format) {
        return format.format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    // text -> Date

    public static Date string2Date(String time) {
        return string2Date(time, DEFAULT_PATTERN);
    }

    public static Date string2Date(String time, String pattern) {
        try {
            // DateFormat.parse needs a match only from the start of the text, so characters after
            // the pattern are ignored. The default lenient formatter rolls out-of-range fields
            // over instead of failing, and a null time is not caught and throws.
            return getDateFormat(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String time, String pattern) {
        return string2Date(time, pattern);
    }

    public static Date parse(String time) {
        return string2Date(time);
    }
}
