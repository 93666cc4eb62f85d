/*
 * Returns the given activity's ViewModelStore whenever invoked, as a function object.
 */
package com.quavano.im.contacts_new.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class StoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    public override fun invoke() = activity.viewModelStore
}
