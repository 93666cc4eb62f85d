/*
 * Gives the ViewModelStore of a lazily resolved owner; the first call triggers the owner lookup
 * and later calls reuse that owner.
 */
package com.quavano.im.chat.chatrecord

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FragmentViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
