/*
 * Wraps a single non-null string and passes it through a Parcel with a hand-written write and
 * read.
 */
package com.quavano.model.im.resp

import android.os.Parcel
import android.os.Parcelable

import app.parcel.ClassLevelMarker

@ClassLevelMarker
data class RequestParam(
    val param: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.param)
    }

    class Creator : Parcelable.Creator<RequestParam> {
        /**
         * Reads back the one string writeToParcel wrote; the !! throws if the parcel holds null
         * there.
         */
        override fun createFromParcel(parcel: Parcel): RequestParam {
            return RequestParam(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RequestParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestParam> = Creator()
    }
}
