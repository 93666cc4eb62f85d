/*
 * Holds the result of one upload; every field may be null.
 */
package com.quavano.model.file

data class FileOssUploadResultResp(
    var errorMsg: String?,
    var id: String?,
    var name: String?,
    var objectKey:String?,
    var uploadResult: Boolean?,
    var url: String?

)
