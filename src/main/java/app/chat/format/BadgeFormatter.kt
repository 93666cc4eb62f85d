/*
 * Builds a badge label: the prefix alone for counts of 0 or less, otherwise prefix, space and
 * count, capped as "99+".
 */
package app.chat.format

import com.quavano.view.kotlinextension.intOrZero

/**
 * 格式化 Badge 显示文本
 * > 99 显示 "99+"
 * 否则显示实际数字
 */
fun Int?.formatBadgeLabel(after:String) = when {
    this.intOrZero() <=0-> after
    this.intOrZero() > 99 -> "$after 99+"
    else -> "$after ${this.intOrZero()}"
}
