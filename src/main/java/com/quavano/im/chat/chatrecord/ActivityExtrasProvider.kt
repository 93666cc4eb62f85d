/*
 * Supplies view-model creation extras, using the caller's producer when one is given and otherwise
 * the host activity's default extras.
 */
package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras> (0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback calls requireActivity, which throws while the fragment is not attached to
        // an activity.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
