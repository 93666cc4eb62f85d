/*
 * Shows a millisecond string as mm:ss. For example, "65432.0" truncates to 65 s and shows as
 * 01:05. A null or non-numeric value shows 00:00.
 */
package com.quavano.im.chat.detail

import android.widget.TextView

/**
 * 视频消息时长：fileTime 为毫秒（上传时取自媒体 duration），显示为 mm:ss。
 */
fun bindVideoMsgTime(textView: TextView, fileTime: String?) {
    val seconds = (fileTime?.toDoubleOrNull()?.toLong() ?: 0L) / 1000
    textView.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
