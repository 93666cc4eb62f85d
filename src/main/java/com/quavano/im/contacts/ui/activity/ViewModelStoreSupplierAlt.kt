/*
 * Hands out the activity's view-model store, looked up at each invocation rather than held.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreSupplierAlt(private val activity: ComponentActivity) :
   () -> ViewModelStore {
   override fun invoke(): ViewModelStore {
      return activity.viewModelStore
   }
}
