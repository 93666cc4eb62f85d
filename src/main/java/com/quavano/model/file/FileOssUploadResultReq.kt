/*
 * Request describing one uploaded file; every field is required and non-null.
 */
package com.quavano.model.file

data class FileOssUploadResultReq(
    var fileKey: String,//ID
    var fileType: String,//文件类型
    var name: String,
    var ossBucket: String,
    var sourceSystem: String,//来源
)
