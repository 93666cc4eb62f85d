/*
 * Holds the request fields used to fetch an OSS upload configuration.
 */
package com.quavano.model.file

/**
 * Only ossBucket and sourceSystem have defaults, both null, so callers may omit them.
 */
data class FileOssUploadConfigReq(
    var expireTime: Long,
    var imGroupId: String?,//群组ID
    var serviceEnum: String?,//服务枚举名
    var paths: List<String>?,//文件路径集合
    var uploadCommonBucket: Boolean?,// 是否上传到公共bucket中
    var ossBucket: String? = null,//默认
    var sourceSystem: String? = null,//来源
)
