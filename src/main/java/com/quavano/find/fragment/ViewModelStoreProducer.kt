/*
 * Returns the owner's ViewModelStore; the first call resolves ownerLazy and later calls reuse that
 * same owner.
 */
package com.quavano.find.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>):()-> ViewModelStore{

    override fun invoke(): ViewModelStore {
       return ownerLazy.value.viewModelStore
    }

}
