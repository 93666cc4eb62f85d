/*
 * Voice callback whose onVoice does nothing, for callers that require one.
 */
package com.quavano.im.circle.ui.activity

import com.quavano.module.mediabrowser.MediaProcessAdapter

class EmptyMediaProcessCallback : MediaProcessAdapter.VoiceCallback {
    override fun onVoice() {
    }
}
