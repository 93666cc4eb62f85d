/*
 * Wraps a reassignable list of upload file models as one request body.
 */
package com.quavano.model.im.req

data class ImOssSaveFilesReq(
    /**
     * 上传文件集合
     */
    var reqs: List<ImUploadFileModel>
)
