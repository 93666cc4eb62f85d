/*
 * Supplies the activity's ViewModelStore, read from the activity again on every call to invoke.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(val activity: ComponentActivity) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
