/*
 * Returns the producer's CreationExtras, or the activity's defaultViewModelCreationExtras when the
 * producer is null or returns null.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider12(
    val extrasProducer: Function0<CreationExtras?>?,
    val activity: ComponentActivity,
  ) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
  }
