/*
 * Returns the host activity's default ViewModelProvider.Factory, so view models are built by the
 * activity's factory instead of the fragment's.
 */
package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityFactoryProvider(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory> (0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is detached.
        val factoryPromise = fragment.requireActivity()
        return factoryPromise.defaultViewModelProviderFactory
    }
}
