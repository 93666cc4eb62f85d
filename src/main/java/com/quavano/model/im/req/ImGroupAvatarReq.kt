package com.quavano.model.im.req

/**
 *  群头像设置或修改
 * @param imGroupId       群ID           [必填]
 * @param fileId          图片文件id     [必填]
 * @param imUserId        操作人用户IM ID  [必填]
 *
 */
data class ImGroupAvatarReq(
    var imGroupId: String?,
    var fileId: String?,
    var imUserId: String?,
)
