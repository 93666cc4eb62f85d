package com.quavano.im.chat.detail

import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia
import media.MediaLauncher

/**
 * Opens the media at its path with the given position; the fourth argument is always null here.
 */
internal object ReadStorageAction : Function3<Fragment, LocalMedia, Int, Unit> {
    override fun invoke(fragment: Fragment, currentLocalMedia: LocalMedia, position: Int) {
        MediaLauncher.launch(fragment, currentLocalMedia.path, position, null)
    }
}
