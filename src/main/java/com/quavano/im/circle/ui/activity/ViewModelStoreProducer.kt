/*
 * Returns the activity's ViewModelStore when invoked, so the store is read only at lookup time and
 * ViewModels stay tied to that activity's store.
 */
package com.quavano.im.circle.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer : Function0<ViewModelStore> {
    private val activity: ComponentActivity

    constructor(activity: ComponentActivity) {
        this.activity = activity
    }

    override fun invoke(): ViewModelStore {
        val viewModelStore: ViewModelStore = activity.viewModelStore
        return viewModelStore
    }
}
