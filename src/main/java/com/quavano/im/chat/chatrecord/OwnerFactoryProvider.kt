/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner: the owner's own default
 * factory when it offers one, or else the fragment's default factory.
 */
package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory> (0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the Lazy on the first call, and later calls reuse the same owner.
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                // Reached for owners with no default factory, such as a plain ViewModelStoreOwner,
                // so the fragment's factory builds the view model.
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
