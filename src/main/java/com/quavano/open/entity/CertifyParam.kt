/*
 * Parcelable certification parameters: a name, an identity card and a certify id, each nullable,
 * plus a type that defaults to ONLY, so the values survive being passed between Android
 * components.
 */
package com.quavano.open.entity

import android.os.Parcel
import android.os.Parcelable

data class CertifyParam(
    var name: String?,
    var identityCard: String?,
    var certifyId: String?,
    var type: CertifyType = CertifyType.ONLY
) : Parcelable {
    /**
     * Reads the values back in the same order writeToParcel writes them; the type is rebuilt by
     * name with valueOf, which throws if that string is null or unknown.
     */
    constructor (parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        CertifyType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(identityCard)
        parcel.writeString(certifyId)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CertifyParam> {
        override fun createFromParcel(parcel: Parcel): CertifyParam {
            return CertifyParam(parcel)
        }

        override fun newArray(size: Int): Array<CertifyParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CertifyParam> = Creator()
    }
}
