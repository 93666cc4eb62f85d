/*
 * Parcelable holder for a resource's idea URL list, introduction, title and id. They are written
 * and read back in that same order with no presence flags, because writeStringList and writeString
 * encode null themselves.
 */
package com.quavano.model.circle.entity.resp

import android.os.Parcel
import android.os.Parcelable

import app.parcel.ClassLevelMarker

@ClassLevelMarker
data class ResourceInfo(
    var ideaUrlList: MutableList<String>?,
    var introduction: String?,
    var title: String?,
    var resourceId: String?
) : Parcelable{
    override fun describeContents(): Int  = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            this.writeStringList(ideaUrlList); this.writeString(introduction); this.writeString(title); this.writeString(resourceId)
        }
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceInfo> = Creator()
    }
    class Creator : Parcelable.Creator<ResourceInfo> {
        override fun createFromParcel(parcel: Parcel): ResourceInfo {
            // The list must be read first to match writeToParcel, since the three strings follow
            // it in the parcel.
            return ResourceInfo(parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString())
        }
        override fun newArray(size: Int): Array<ResourceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
