package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment

/**
 * Supplies the given [Fragment] itself.
 */
@Suppress("FunctionName")
class FragmentProducer6(val fragment: Fragment) : () -> Fragment {
    /**
     * Every call returns the same instance passed in, with no lookup.
     */
    override fun invoke(): Fragment = fragment
}
