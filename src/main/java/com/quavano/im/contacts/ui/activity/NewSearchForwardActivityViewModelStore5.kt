/*
 * Supplies the activity's ViewModelStore, so view models created through it share the activity's
 * scope.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class NewSearchForwardActivityViewModelStore5(val activity: ComponentActivity) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
