package com.quavano.model.im.req

/**
 * 功能：上传文件相关信息
 */
data class ImUploadFileModel(
    var bucketName: String,// 桶名称
    var dir: String,// 文件路径(原始文件夹)
    var fileSize: String?,// 文件大小
    var fileTime: Int,
    var height: Int,
    var width: Int,
    var originalFileName: String,// 原始文件名
    var ossFileName: String,// OSS文件名
    var type: String,// 文件类型
    var cdn: String
)
