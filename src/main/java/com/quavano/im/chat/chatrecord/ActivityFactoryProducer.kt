/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws if
 * the fragment is not yet attached.
 */
package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
}
