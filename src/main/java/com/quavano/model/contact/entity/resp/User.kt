/*
 * A Parcelable holder for one nullable authStatus string; the Parcelize plugin generates its
 * parcel code.
 */
package com.quavano.model.contact.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    val authStatus: String?
) : Parcelable
