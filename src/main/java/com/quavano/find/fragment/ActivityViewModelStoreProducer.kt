/*
 * Returns the host activity's ViewModelStore, so ViewModels fetched through it are shared at
 * activity scope.
 */
package com.quavano.find.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
