/*
 * Resolves creation extras for a view model scoped to a lazily obtained owner, trying the explicit
 * producer first and then the owner's defaults.
 */
package com.quavano.im.chat.chatrecord

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class FragmentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // The owner is resolved only when extrasProducer is null, and an owner without default
        // factories yields CreationExtras.Empty.
        return (extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty)
    }
}
