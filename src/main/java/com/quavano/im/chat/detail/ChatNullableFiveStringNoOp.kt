/*
 * Empty callback that takes five nullable strings and does nothing.
 */
package com.quavano.im.chat.detail

internal val ChatNullableFiveStringNoOp: (String?, String?, String?, String?, String?) -> Unit = { _, _, _, _, _ ->
}
