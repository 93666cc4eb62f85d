package com.quavano.model.circle.entity.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 视频文件信息
 */
@Parcelize
data class VideoInfo(
    var coverUrl: String?,//封面地址
    var videoSize: String?,//视频大小
    var videoTime: Int?,//视频播放时间
    var videoUrl: String?,//视频播放地址
    var videoZipUrl: String? = null,//视频播放地址（压缩后）
    var width: String? = null,//视频文件分辨率宽
    var height: String? = null//视频文件分辨率高
) : Parcelable
