/*
 * Supplies the activity's default ViewModel factory each time it is invoked, so the factory is
 * read at lookup time rather than at construction.
 */
package com.quavano.im.circle.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer : Function0<ViewModelProvider.Factory> {
    private val activity: ComponentActivity

    constructor(activity: ComponentActivity) {
        this.activity = activity
    }

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
