/*
 * Uploads the chosen media, then has the forward view model share them with the selected groups
 * and users.
 */
package com.quavano.im.contacts.ui.activity

import util.JsonUtils
import com.quavano.im.chat.base.MediaDownloadAndUpload
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.contact.entity.req.ShareJson
import com.quavano.model.file.MediaInfo

/** 上传媒体文件后转发给选中的群组和用户 */
internal suspend fun NewSearchForwardActivity.shareMediaForward(ctx: NewSearchForwardActivity, pathList: ArrayList<MediaInfo>) {
    showLoadingDialog(ctx)
    // Suspends until the upload finishes; its result becomes the ShareJson params.
    val list = MediaDownloadAndUpload.instance.uploadImage(ctx, pathList)
    // The group and user ids are read from CommonStatusManager only after the upload returns.
    forwardViewModel.shareMedia(
        JsonUtils.toJson(ShareJson(params = list)),
        CommonStatusManager.getInstance().getImGroupIds(),
        CommonStatusManager.getInstance().getImUserIds(),
    )
}
