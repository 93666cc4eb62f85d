/*
 * A no-op callback for places that require an action but need nothing done.
 */
package com.quavano.im.chat.chatrecord

import kotlin.Unit

object ForwardDialogEmptyAction : () -> Unit {
    override fun invoke() {
        // 无操作
    }
}
