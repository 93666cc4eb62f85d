/*
 * Supplies CreationExtras for creating a ViewModel on the given activity.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class VideoAddMemberActivityExtrasProducer3(
	private val extrasProducer: (() -> CreationExtras)?,
	private val activity: ComponentActivity
) : () -> CreationExtras {
	
	/**
	 * A null producer falls back to the activity's default extras on every call.
	 */
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
	
}
