package com.quavano.im.chat.detail.at

import androidx.fragment.app.Fragment

/**
 * Wraps a fragment as a function that always returns that instance.
 */
class ChatAtFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
       return fragment
    }

}
