/*
 * Delegates to the wrapped owner producer on each call, adding no caching or checks.
 */
package com.quavano.find.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer:()->ViewModelStoreOwner):()->ViewModelStoreOwner{

    override fun invoke(): ViewModelStoreOwner {
       return ownerProducer.invoke()
    }

}
