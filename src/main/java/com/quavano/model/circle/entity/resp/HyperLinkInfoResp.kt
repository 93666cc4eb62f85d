/*
 * Holds a link's content, URL, string list, source and title, and makes them Parcelable so the
 * object can travel in a Parcel. writeToParcel writes the five fields, the Parcel constructor
 * reads them back, and CREATOR uses that constructor when rebuilding.
 */
package com.quavano.model.circle.entity.resp

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ClassLevelMarker

@ClassLevelMarker
data class HyperLinkInfoResp(var content: String?,
                             var hyperLinkUrl: String?,
                             var ideaUrlList: MutableList<String>?,
                             var source: String?,
                             var title: String?) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; changing either order alone
     * would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(hyperLinkUrl)
        // A null list is written as a marker, so createStringArrayList reads it back as null.
        parcel.writeStringList(ideaUrlList)
        parcel.writeString(source)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        // Zero reports that no special objects, such as file descriptors, are contained.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HyperLinkInfoResp> {
        override fun createFromParcel(parcel: Parcel): HyperLinkInfoResp {
            return HyperLinkInfoResp(parcel)
        }

        override fun newArray(size: Int): Array<HyperLinkInfoResp?> {
            return arrayOfNulls(size)
        }
    }
}
