/*
 * Returns the fragment given at construction, unchanged, on every call.
 */
package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment

class FragmentProducer6(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
