/*
 * Describes one media item and makes it Parcelable by hand: writeToParcel flattens the fields in a
 * fixed order, and CREATOR rebuilds them in that same order, so both sides must change together.
 */
package com.quavano.model.file

import android.os.Parcel
import android.os.Parcelable

import app.parcel.ClassLevelMarker

@ClassLevelMarker
data class MediaInfo(
    var fileType: FileType,
    var mediaUrl: String,
    var thumbnailUrl: String? = null,
    val width: Int? = 0,
    val height: Int? = 0,
    val duration: Int? = 0,
) : Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileType.name)
        parcel.writeString(mediaUrl)
        parcel.writeString(thumbnailUrl)
        // Each nullable Int is written as a 0/1 presence flag, followed by the value only when it
        // is present; for example, width 640 writes 1 then 640, while null writes just 0.
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<MediaInfo> = object:Parcelable.Creator<MediaInfo> {
            override fun createFromParcel(parcel: Parcel): MediaInfo {
                // The reads mirror the writes in order; a null fileType name or mediaUrl throws
                // through !!, and an unknown enum name makes valueOf throw.
                return MediaInfo(
                    FileType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString(),
                    if(parcel.readInt() != 0) parcel.readInt() else null,
                    if(parcel.readInt() != 0) parcel.readInt() else null,
                    if(parcel.readInt() != 0) parcel.readInt() else null,
                )
            }

            override fun newArray(p0: Int): Array<MediaInfo?> {
                return arrayOfNulls(p0)
            }
        }
    }
}
