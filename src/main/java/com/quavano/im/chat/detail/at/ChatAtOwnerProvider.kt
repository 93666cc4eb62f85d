/*
 * Adapts an owner producer to a function type, calling the producer afresh on each invocation.
 */
package com.quavano.im.chat.detail.at

import androidx.lifecycle.ViewModelStoreOwner

class ChatAtOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
