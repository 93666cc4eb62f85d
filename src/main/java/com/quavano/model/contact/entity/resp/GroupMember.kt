/*
 * Carries a group member's remark through an Android Parcel: writeToParcel writes the one nullable
 * string, and CREATOR rebuilds it by reading back in the same order.
 */
package com.quavano.model.contact.entity.resp

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ClassLevelMarker

//群成员信息
@ClassLevelMarker
data class GroupMember(
    val memberRemark: String?//群成员备注
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberRemark)
    }

    class Creator : Parcelable.Creator<GroupMember> {
        /**
         * Reads the single string written by writeToParcel, so any added field must be written and
         * read in the same order.
         */
        override fun createFromParcel(parcel: Parcel): GroupMember = GroupMember(parcel.readString())
        override fun newArray(size: Int): Array<GroupMember?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GroupMember> = Creator()
	}

}
