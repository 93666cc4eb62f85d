/*
 * Returns the fragment given at construction on every call.
 */
package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(
    private val owner: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = owner
}
