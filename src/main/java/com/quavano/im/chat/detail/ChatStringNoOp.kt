/*
 * Empty callback that takes one string and does nothing with it.
 */
package com.quavano.im.chat.detail

internal val ChatStringNoOp: (String) -> Unit = {}
