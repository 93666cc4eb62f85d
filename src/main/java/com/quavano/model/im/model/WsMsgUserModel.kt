/*
 * Holds a user's nickname, IM user id and user name; @Parcelize generates the Parcelable code.
 */
package com.quavano.model.im.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WsMsgUserModel(
    val nickName  :String?,
    val imUserId  :String? ,
    val userName  :String?,
):Parcelable
