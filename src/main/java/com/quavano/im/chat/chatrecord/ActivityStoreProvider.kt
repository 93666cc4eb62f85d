/*
 * Returns the host activity's ViewModelStore, so view models fetched with it are shared across
 * that activity and outlive this fragment.
 */
package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(
    private val fragment: Fragment
) : Lambda<ViewModelStore> (0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val storeOwner = fragment.requireActivity()
        return storeOwner.viewModelStore
    }
}
