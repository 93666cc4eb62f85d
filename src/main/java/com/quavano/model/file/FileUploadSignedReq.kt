/*
 * Carries a file type string and sign content as one request.
 */
package com.quavano.model.file

data class FileUploadSignedReq(
    var fileTypeE: String,
    var signContent: String,
)
