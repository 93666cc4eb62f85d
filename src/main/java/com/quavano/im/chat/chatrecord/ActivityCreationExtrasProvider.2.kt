package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Fragment
) : () -> CreationExtras {
    /**
     * A supplied extrasProducer wins. Otherwise it falls back to the activity's default extras,
     * which requires an attached fragment.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: owner.requireActivity().defaultViewModelCreationExtras
}
