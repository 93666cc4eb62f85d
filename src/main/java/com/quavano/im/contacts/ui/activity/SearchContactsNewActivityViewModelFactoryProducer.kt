/*
 * Wraps the activity as a no-argument function that returns its default ViewModelProvider.Factory.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default ViewModelProvider.Factory.
 */
class SearchContactsNewActivityViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Read from the activity on each call, not cached at construction.
        return activity.defaultViewModelProviderFactory
    }
}
