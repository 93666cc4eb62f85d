/*
 * Bundles read-only access key, secret key and security token strings.
 */
package com.quavano.model.file

data class FileUploadStsSignResp(
    val accessKeyIdSts: String,
    val secretKeyIdSts: String,
    val securityToken: String
)
