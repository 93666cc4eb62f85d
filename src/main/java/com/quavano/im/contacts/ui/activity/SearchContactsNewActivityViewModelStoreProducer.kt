/*
 * Wraps the activity as a no-argument function that returns its ViewModelStore.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's ViewModelStore.
 */
class SearchContactsNewActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Looked up on each call rather than cached at construction.
        return activity.viewModelStore
    }
}
