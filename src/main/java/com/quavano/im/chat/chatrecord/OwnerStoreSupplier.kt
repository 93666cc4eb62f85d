/*
 * Gives the lazily resolved owner's ViewModelStore, so fetched view models live as long as that
 * owner's store.
 */
package com.quavano.im.chat.chatrecord

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OwnerStoreSupplier(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore> (0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
