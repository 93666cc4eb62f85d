/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on the first call.
 */
package com.quavano.im.chat.detail.at

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChatAtStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value.viewModelStore)
    }

}
