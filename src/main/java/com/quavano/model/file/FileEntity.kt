package com.quavano.model.file

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 附件信息
 */
@Parcelize
data class FileEntity(
    var fileUrl: String? = null,//地址
    var fileFormat: String? = null,//文件格式
    var fileName: String? = null,//文件名称
    var createTime: String? = null,
    var filePath: String? = null,// 文件全路径，一般用于本地文件,例如取拍照库存在本地的小视频
    var supportDownload: Boolean? = false,
) : Parcelable
