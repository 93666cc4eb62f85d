/*
 * Wraps one optional User so that @Parcelize can generate its Parcelable code.
 */
package com.quavano.model.contact.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BpUser(
    val user: User?
) : Parcelable
