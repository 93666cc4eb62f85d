/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment

class FragmentViewModelFragmentProducer(
    private val fragment: Fragment
): (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
