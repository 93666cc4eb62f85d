/*
 * Resolves creation extras from the explicit producer first, then the lazy owner's defaults, and
 * finally CreationExtras.Empty for owners lacking a default factory.
 */
package com.quavano.im.chat.chatrecord

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OwnerExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras> (0), Function0<CreationExtras> {
    /**
     * The owner Lazy is forced only when no extrasProducer was given; an owner without defaults
     * yields empty extras.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
