/*
 * Returns the producer's creation extras if it is present and gives non-null, otherwise falls back
 * to the activity's default creation extras.
 */
package com.quavano.im.contacts.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSupplierAlt(
   private val extrasProducer: (() -> CreationExtras?)?,
   private val activity: ComponentActivity
) : () -> CreationExtras {
   override fun invoke(): CreationExtras {
      return extrasProducer?.invoke()
         ?: activity.defaultViewModelCreationExtras
   }
}
