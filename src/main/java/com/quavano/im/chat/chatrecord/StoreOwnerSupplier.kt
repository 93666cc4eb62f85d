/*
 * Turns an untyped producer into a function returning a ViewModelStoreOwner.
 */
package com.quavano.im.chat.chatrecord

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class StoreOwnerSupplier(
    private val ownerProducer: () -> Any
) : Lambda<ViewModelStoreOwner> (0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Throws ClassCastException when the produced object is not a ViewModelStoreOwner.
        return ownerProducer() as ViewModelStoreOwner
    }
}
