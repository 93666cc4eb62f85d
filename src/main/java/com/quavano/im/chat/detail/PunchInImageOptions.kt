/*
 * Image load settings for punch-in images: the circle option is applied first, then a
 * rounded-corner transformation.
 */
package com.quavano.im.chat.detail

import app.image.ImageLoadConfig
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.view.kotlinextension.dp
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

internal object PunchInImageOptions : Function1<ImageLoadConfig, Unit> {
  override fun invoke(options: ImageLoadConfig) {
    with(options) {
      applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
      // The corner radius is 4.dp and the margin is 0.
      applyTransformation(4.dp.let {
        RoundedCornersTransformation(it, 0)
      })
    }
  }
}
