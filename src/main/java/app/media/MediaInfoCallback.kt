/*
 * Callback that receives a MediaInfo value, which may be null.
 */
package app.media

import com.quavano.model.file.MediaInfo

/**
 * 媒体信息回调
 */
interface MediaInfoCallback {
    fun onMediaInfo(info: MediaInfo?)
}
