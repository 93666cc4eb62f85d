/*
 * Produces CreationExtras for building a ViewModel, preferring the explicit producer and otherwise
 * using the owner's default extras.
 */
package com.quavano.im.chat.chatrecord

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProducer14(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A missing producer and a producer that returns null both fall through to the owner
        // lookup.
        val extrasProducerResult = extrasProducer?.invoke()
        if (extrasProducerResult != null) return extrasProducerResult
        // The owner is only resolved when no explicit extras were supplied
        val owner = ownerDelegate.value
        val hasDefaultCreationExtra =
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        // An owner that is not a HasDefaultViewModelProviderFactory yields CreationExtras.Empty.
        return hasDefaultCreationExtra ?: CreationExtras.Empty
    }
}
