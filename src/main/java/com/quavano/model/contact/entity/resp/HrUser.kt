/*
 * Writes three nullable counts to a Parcel and reads them back. Each count is written as an int
 * flag: 0 alone for null, or 1 followed by the value. The nested Creator rebuilds the object by
 * reading in the same field order, and CREATOR is its shared instance.
 */
package com.quavano.model.contact.entity.resp

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ClassLevelMarker

/**
 * Credential, expiry status and project counts of a user; nullable counts are parcelled behind a presence flag.
 */
@ClassLevelMarker
data class HrUser(
    val credentialCount: Int?,
    val isExpireStatus: Int?,
    val projectCount: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null writes only the flag. For example, credentialCount 5 writes 1 then 5, while null
        // writes just 0.
        if (credentialCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(credentialCount)
        }
        if (isExpireStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isExpireStatus)
        }
        if (projectCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(projectCount)
        }
    }

    class Creator : Parcelable.Creator<HrUser> {
        override fun createFromParcel(parcel: Parcel): HrUser {
            // Arguments are evaluated in order, so each flag read precedes its value read. The
            // value is read only when the flag is nonzero, which keeps the reads aligned with
            // writeToParcel.
            return HrUser(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HrUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HrUser> = Creator()
    }
}
