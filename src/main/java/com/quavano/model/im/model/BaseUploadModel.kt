/*
 * Holds an upload's status, source and progress, and writes them to Android Parcels by hand.
 * writeToParcel puts a 0/1 presence flag before each field and stores enums by name. Creator reads
 * the same fields back in that exact order, so the two must always change together.
 */
package com.quavano.model.im.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ClassLevelMarker

@ClassLevelMarker
open class BaseUploadModel(
    var status: UploadStatus? = UploadStatus.WAIT,
    var source: UploadSource? = UploadSource.IM_IMAGE,
    var progress: Int? = 0,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Example: status WAIT, source null and progress 30 write 1, "WAIT", 0, 1, 30, so a null field
     * takes only its 0 flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (status == null) writeInt(0) else {
                writeInt(1)
                writeString(status?.name)
            }
            if (source == null) writeInt(0) else {
                writeInt(1)
                writeString(source?.name)
            }
            if (progress == null) writeInt(0) else {
                writeInt(1)
                writeInt(progress!!)
            }
        }
    }

    class Creator : Parcelable.Creator<BaseUploadModel> {
        override fun createFromParcel (parcel: Parcel) = BaseUploadModel (
            status = if (parcel.readInt() == 0) {
                null
            } else {
                // valueOf throws if the stored name no longer matches a constant, for example
                // after one is renamed.
                UploadStatus.valueOf(
                    parcel.readString()!!
                )
            },
            source = if (parcel.readInt() == 0) {
                null
            } else {
                UploadSource.valueOf(
                    parcel.readString()!!
                )
            },
            progress = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
        )
        override fun newArray(size: Int) = arrayOfNulls<BaseUploadModel>(size)
    }

    @Suppress("KDocMissingDocumentation", "SpellCheckingInspection")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseUploadModel> = Creator()
    }
}
