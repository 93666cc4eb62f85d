/*
 * Yields ViewModel creation extras for a fragment: the caller's producer if one is given,
 * otherwise the host activity's defaults.
 */
package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
