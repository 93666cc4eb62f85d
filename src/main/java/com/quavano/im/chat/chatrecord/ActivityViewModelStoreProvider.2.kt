package com.quavano.im.chat.chatrecord

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val owner: Fragment
) : () -> ViewModelStore {
    /**
     * Uses the host activity's store, so ViewModels are shared across its fragments. This throws
     * if the fragment is detached.
     */
    override fun invoke(): ViewModelStore = owner.requireActivity().viewModelStore
}
