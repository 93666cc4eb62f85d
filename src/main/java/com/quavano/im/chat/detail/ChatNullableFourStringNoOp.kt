/*
 * Empty callback that takes four nullable strings; every call is ignored.
 */
package com.quavano.im.chat.detail

internal val ChatNullableFourStringNoOp: (String?, String?, String?, String?) -> Unit = { _, _, _, _ -> }
