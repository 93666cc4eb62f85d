package com.quavano.im.chat.chatrecord

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [ViewModelStoreOwner] from the given producer.
 */
@Suppress("FunctionName")
class OwnerProducer7(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    /**
     * Hard cast: a result that is not a ViewModelStoreOwner throws ClassCastException.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
