/*
 * Adapts an untyped producer to a ViewModelStoreOwner by casting its result; a null or non-owner
 * result makes the cast throw.
 */
package com.quavano.im.chat.chatrecord

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer2(private val ownerProducer: Function0<Any?>) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
