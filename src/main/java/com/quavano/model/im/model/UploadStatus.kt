package com.quavano.model.im.model

/**
 * WAIT is declared last, so ordinal order is not upload progress order.
 */
enum class UploadStatus{
    SUCCEED,   //成功
    UPLOADING,  //上传中
    FAIL,  //失败
    WAIT   //等待上传
}
