/*
 * Parcelable pair of nullable status codes. Each code is written as a presence flag followed by
 * its value when non-null. Creator reads them back in the same order.
 */
package com.quavano.model.circle.entity.resp

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ClassLevelMarker

@ClassLevelMarker
data class AttentionStatusResp(
        val status: Int?,
        var attentionStatus: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Example: status 2 and attentionStatus null write 1, 2, 0. On reading, flag 1 consumes 2,
     * then flag 0 yields null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (attentionStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attentionStatus!!)
        }
    }

    class Creator : Parcelable.Creator<AttentionStatusResp> {
        override fun createFromParcel(parcel: Parcel): AttentionStatusResp = AttentionStatusResp(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null)

        override fun newArray(size: Int): Array<AttentionStatusResp?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttentionStatusResp> = Creator()
    }
}
