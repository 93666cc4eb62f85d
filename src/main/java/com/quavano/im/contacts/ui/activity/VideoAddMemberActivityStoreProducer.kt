/*
 * Returns the activity's ViewModelStore, so ViewModels created through it are kept in the
 * activity's store.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class VideoAddMemberActivityStoreProducer(
	private val activity : ComponentActivity
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = activity.viewModelStore
}
