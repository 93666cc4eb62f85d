/*
 * Forwards every call to the given producer, so each call returns whatever owner that producer
 * yields.
 */
package com.quavano.find.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducerAlt(private val ownerProducer:()->ViewModelStoreOwner):()->ViewModelStoreOwner{

    override fun invoke(): ViewModelStoreOwner {
       return ownerProducer.invoke()
    }

}
