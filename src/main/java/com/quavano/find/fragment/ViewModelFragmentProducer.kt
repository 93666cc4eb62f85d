/*
 * Returns the fragment it was constructed with, unchanged, on every call.
 */
package com.quavano.find.fragment

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val fragment:Fragment):()->Fragment{

    override fun invoke(): Fragment = fragment

}
