package com.quavano.model.file

import java.util.HashMap

//文件上传主机信息
data class WygFileUploadHostInfo(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val bucket: String,
    val endpoint: String,
    val cdnDomain: String,
   val expiration: String,
   val  fileNameMap: HashMap<String, String>,
   val ossBucket: String,
    val pathMap: HashMap<String, String>,
  val  region: String
)
