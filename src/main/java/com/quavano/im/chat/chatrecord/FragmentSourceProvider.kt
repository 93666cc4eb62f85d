/*
 * Returns the same fragment on every call, letting it serve where a fragment-producing function is
 * expected.
 */
package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentSourceProvider(
    private val fragment: Fragment
) : Lambda<Fragment> (0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
