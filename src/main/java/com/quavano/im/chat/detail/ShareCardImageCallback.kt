/*
 * Image load listener for a share card. On failure it sets a fallback background on shareCardIv,
 * and on success it does nothing.
 */
package com.quavano.im.chat.detail

import android.graphics.drawable.Drawable
import app.image.ImageLoadListener
import com.quavano.im.R
import com.quavano.im.databinding.ImLayoutChatShareCardMsgBinding

class ShareCardImageCallback(
  private val binding: ImLayoutChatShareCardMsgBinding
) : ImageLoadListener {
    override fun onLoadFailed() {
      binding.shareCardIv.setBackgroundResource(R.mipmap.base_bg_chat_video)
    }
  
    override fun onLoadSuccess(drawable: Drawable?) {
    }
}
