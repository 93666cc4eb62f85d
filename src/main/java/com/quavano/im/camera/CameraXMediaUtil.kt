/*
 * A process-wide singleton that opens the camera route and passes the resulting MediaInfo to the
 * callback. notifyResult needs open to have run first, and each open replaces the earlier
 * callback.
 */
package com.quavano.im.camera

import app.media.MediaInfoCallback
import app.routes.ImRoutes
import com.quavano.model.file.MediaInfo

class CameraXMediaUtil private constructor() {

    companion object {
        val instance: CameraXMediaUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CameraXMediaUtil()
        }
    }

    private var callBack: MediaInfoCallback? = null

    fun open(canVideo: Boolean, callBack: MediaInfoCallback) {
        ImRoutes.CameraManagerRoute
            .buildPostcard(canVideo)
            .navigation()
        this.callBack = callBack
    }

    fun notifyResult(mediaInfo: MediaInfo?) {
        callBack?.onMediaInfo(mediaInfo)
    }
}
