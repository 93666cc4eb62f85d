/*
 * Looks up the ViewModelStore of the owner held in ownerLazy, resolving that owner when first
 * invoked.
 */
package com.quavano.find.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducerAlt(private val ownerLazy: Lazy<ViewModelStoreOwner>):()->ViewModelStore{

    override fun invoke(): ViewModelStore {
       return ownerLazy.value.viewModelStore
    }

}
