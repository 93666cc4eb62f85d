/*
 * Implements the media voice callback with a body that does nothing.
 */
package com.quavano.im.chat.collect

import com.quavano.module.mediabrowser.MediaProcessAdapter

class MediaProcessNoopCallback : MediaProcessAdapter.VoiceCallback {
    override fun onVoice() = Unit
}
