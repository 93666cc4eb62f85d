/*
 * Returns the activity's defaultViewModelProviderFactory each time it is invoked, as a
 * zero-argument function returning a ViewModelProvider.Factory.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider10(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
