/*
 * Opens an image preview from a fragment for one picked media item, passing its path and position
 * and a null list.
 */
package com.quavano.im.circle.ui.activity

import androidx.fragment.app.Fragment
import com.luck.picture.lib.entity.LocalMedia
import imagepreview.ImageHelper

val ReadStorageTask2: (Fragment, LocalMedia, Int) -> Unit =
    { fragment, currentLocalMedia, position ->
        ImageHelper.preview(
            context = fragment,
            path = currentLocalMedia.path,
            index = position,
            list = null,
        )
    }
