/*
 * Hands the activity's default ViewModelProvider.Factory to the code that builds its ViewModels.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class VideoAddMemberActivityFactoryProducer2(private val activity : ComponentActivity) : () -> ViewModelProvider.Factory {
	
	/**
	 * Read on each call, not captured at construction.
	 */
	override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
	
}
