/*
 * Pairs an emoji name with an integer resource id.
 */
package com.quavano.model.im.resp

data class EmojiResp(val name: String?, val resId: Int)
