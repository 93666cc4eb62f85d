/*
 * Turns each media item into an upload model flow once host info arrives, collecting each into a
 * HostInfoSettingCollector built with that host info.
 */
package com.quavano.module.oss

import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.WygFileUploadHostInfo
import com.quavano.view.kotlinextension.intOrZero
import ossfile.OssFileModel
import kotlinx.coroutines.flow.FlowCollector

class MediaUploadCollector(
    private val mediaInfos: List<MediaInfo>,
    private val manger: OssUploadManger,
    private val ossDir: String,
    private val fileSize: Long,
    private val fileType: String?,
    private val collector: FlowCollector<OssFileModel>
) : FlowCollector<WygFileUploadHostInfo?> {
    override suspend fun emit(value: WygFileUploadHostInfo?) {
        // A null host info returns at once, so no model is built.
        val wygFileUploadHostInfo = value ?: return
        for (mediaInfo in mediaInfos) {
            // The same file size and type go into every item's model, and the image flag is true
            // only for items whose fileType is FileType.IMAGE.
            val ossFileModel = manger.buildFileInfoFlow(
                mediaInfo.mediaUrl,
                ossDir,
                mediaInfo.width.intOrZero(),
                mediaInfo.height.intOrZero(),
                mediaInfo.duration.intOrZero(),
                fileSize,
                mediaInfo.fileType == FileType.IMAGE,
                fileType
            )

            ossFileModel.collect(HostInfoSettingCollector(wygFileUploadHostInfo, manger, collector))
        }
    }
}
