/*
 * Carries a shared link attachment and lets Android pass it through a Parcel. writeToParcel writes
 * the six fields in constructor order; Creator.createFromParcel reads them back in that order into
 * the constructor, and CREATOR exposes that Creator as the static field Android looks up.
 */
package com.quavano.model.circle.entity.req

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ClassLevelMarker

@ClassLevelMarker
class TrendAttachment(
        /** 网页URL */
        var appJumpUrl: String?,
        /** 分享(微应用|内容)图标网络地址 */
        var ideaUrlList: List<String>?,
        /** 标题 */
        var title: String?,
        /** 副标题 */
        var subTitle: String?,
        /** 类型 */
        var type: String?,
        /** 分享(微应用|部落圈id（分享的部落圈内容才有）） */
        var id: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Creator.createFromParcel reads in exactly this order, so reordering either side shifts
        // values into the wrong properties.
        parcel.writeString(appJumpUrl)
        parcel.writeStringList(ideaUrlList)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(type)
        parcel.writeString(id)
    }

    class Creator : Parcelable.Creator<TrendAttachment> {
        override fun createFromParcel(parcel: Parcel): TrendAttachment {
            return TrendAttachment(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrendAttachment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrendAttachment> = Creator()
    }
}
