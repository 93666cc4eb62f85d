/*
 * Uploads the chosen media, then has the activity's view model share the result as JSON with
 * CommonStatusManager's current group and user ids.
 */
package com.quavano.im.contacts.ui.activity

import util.JsonUtils
import com.quavano.im.chat.base.MediaDownloadAndUpload
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.contact.entity.req.ShareJson
import com.quavano.model.file.MediaInfo

internal suspend fun shareSelectedMedia(
    host: NewForwardAndShareActivity,
    activity: NewForwardAndShareActivity,
    pathList: ArrayList<MediaInfo>
) {
    host.showLoadingDialog(activity)
    val list = MediaDownloadAndUpload.instance.uploadImage(activity, pathList)
    // Runs only after the upload call returns, so the uploaded list is what gets sent.
    host.frowardViewModel
        .shareMedia(
            JsonUtils.toJson(ShareJson(params = list)),
            CommonStatusManager.getInstance().getImGroupIds(),
            CommonStatusManager.getInstance().getImUserIds()
        )
}
