/*
 * Returns the ViewModelStore of the lazily resolved owner, forcing the lazy on the first call and
 * reusing that owner afterward.
 */
package com.quavano.im.chat.chatrecord

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer8(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
