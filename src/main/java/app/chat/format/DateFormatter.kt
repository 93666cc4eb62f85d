package app.chat.format

import android.annotation.SuppressLint
import app.chat.util.DateUtils
import util.DateFormatUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date

/**
 * 格式化日期/时间相关内容
 */
/**
 * 格式化日期为聊天显示格式
 * - 今天: 显示时间 "HH:mm"
 * - 昨天: 显示 "昨天 HH:mm"
 * - 今年内: 显示 "M月d日 HH:mm"
 * - 其他: 显示 "yyyy年M月d日 HH:mm"
 *
 * @return 格式化后的日期字符串
 */
fun Date.formatRelativeTime(): String = when {
    // Order matters: today is tested before yesterday, and both before this year.
    DateUtils.isToday(this) -> DateUtils.formatDate(this, "HH:mm")
    DateUtils.isYesterday(this) -> "昨天 ${DateUtils.formatDate(this, "HH:mm")}"
    DateUtils.isThisYear(this) -> DateUtils.formatDate(this,"M月d日 HH:mm")
    else -> DateUtils.formatDate(this,"yyyy年M月d日 HH:mm")
}

/**
 * 将时间戳字符串格式化为相对时间显示
 *
 * @return 格式化后的时间字符串
 */
fun String.formatTimestamp(): String {
    // Empty input gives an empty string; non-numeric input makes toLong throw.
    if (this.isEmpty()) return ""
    val created = DateFormatUtils.string2Date(DateFormatUtils.long2String(this.toLong()), "yyyy-MM-dd HH:mm:ss")
    return created.formatRelativeTime()
}

/** The functions above called with the timestamp as argument. */
object DateFormatter {
    @JvmStatic
    fun formatTimestamp(timestamp: String): String = timestamp.formatTimestamp()
}

@SuppressLint("SuspiciousIndentation")
fun Int.formatCompactCount(): String {
    val df = DecimalFormat("0.##").apply {
        roundingMode = RoundingMode.FLOOR
    }
    var value:String = if(this>9999){
        // Values above 9999 are shown in units of 10000 with a W suffix: 25800 becomes 2.58 and then
        // "2.58W", while 9999 stays "9999".
        val num = this / 10000.0
        val format = df.format(num)
        "${format}W"
    }else this.toString()
    return value
}
