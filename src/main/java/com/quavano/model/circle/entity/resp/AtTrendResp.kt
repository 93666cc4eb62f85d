/*
 * Lets an entry with three strings and three nullable values travel through an Android Parcel.
 * writeToParcel writes the strings, then for each nullable Int or Boolean a presence flag (1 or 0)
 * and, only when present, the value. Creator reads the same sequence back. The platform finds
 * Creator through the static CREATOR field.
 */
package com.quavano.model.circle.entity.resp

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ClassLevelMarker

@ClassLevelMarker
data class AtTrendResp(
        var atId: String?,
        var atName: String?,
        var id: String?,
        var isPermitted: Boolean?,
        var ordered: Int?,
        var type: Int?
) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(atId)
                parcel.writeString(atName)
                parcel.writeString(id)
                // A lone 0 flag means null. A 1 flag is followed by the value, so true is written
                // as 1,1 and false as 1,0.
                if (isPermitted == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (isPermitted!!) 1 else 0)
                }
                if (ordered == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(ordered!!)
                }
                if (type == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(type!!)
                }
        }

        class Creator : Parcelable.Creator<AtTrendResp> {
                /**
                 * Reads must follow write order exactly: each flag decides whether a second
                 * readInt happens, so any reordering misaligns every later field.
                 */
                override fun createFromParcel(parcel: Parcel): AtTrendResp = AtTrendResp(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null
                )

                override fun newArray(size: Int): Array<AtTrendResp?> = arrayOfNulls(size)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AtTrendResp> = Creator()
        }
}
