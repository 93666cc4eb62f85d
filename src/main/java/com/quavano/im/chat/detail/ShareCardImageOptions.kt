/*
 * Share-card image settings: no extra WygImageOptions, only a rounded-corner transformation with
 * radius 4.dp and margin 0, the same radius used for punch-in images.
 */
package com.quavano.im.chat.detail

import app.image.ImageLoadConfig
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.dp
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal object ShareCardImageOptions : Function1<ImageLoadConfig, Unit> {
  override fun invoke(options: ImageLoadConfig) {
    with(options) {
      applyOptions(WygImageOptions.NONE)
      applyTransformation(4.dp.let {
        RoundedCornersTransformation(it, 0)
      })
    }
  }
}
