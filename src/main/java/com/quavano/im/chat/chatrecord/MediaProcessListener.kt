/*
 * A voice callback for the media process adapter that ignores voice events.
 */
package com.quavano.im.chat.chatrecord

import com.quavano.module.mediabrowser.MediaProcessAdapter

class MediaProcessListener : MediaProcessAdapter.VoiceCallback {
    override fun onVoice() = Unit
}
