/*
 * Holds one nullable department name, made Parcelable by @Parcelize-generated code.
 */
package com.quavano.model.contact.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeptList(val deptName: String ?) :Parcelable
