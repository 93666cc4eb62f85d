/*
 * Zero-argument function returning the fragment it was built with, fit for use as a store-owner
 * producer.
 */
package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(
    private val fragment: Fragment
) : Lambda<Fragment> (0), Function0<Fragment> {
    override fun invoke() = fragment
}
