/*
 * Forwards each call to the wrapped owner producer and returns whatever owner it gives, without
 * caching it.
 */
package com.quavano.im.chat.chatrecord

import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
): (() -> ViewModelStoreOwner) {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
