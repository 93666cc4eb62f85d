/*
 * Supplies creation extras for an activity-scoped ViewModel: the caller's producer result if one
 * was given, else the host activity's defaults, and requireActivity throws when the fragment is
 * detached.
 */
package com.quavano.find.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return (extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
