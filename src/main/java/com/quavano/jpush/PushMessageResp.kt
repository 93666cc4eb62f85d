/*
 * Carries one push message's nine nullable string fields, such as sender, receiver, content and
 * time, across Android process or component boundaries as a Parcelable. writeToParcel flattens the
 * fields in a fixed order, and the nested creator rebuilds an instance by reading them back in
 * that same order.
 */
package com.quavano.jpush

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ClassLevelMarker

@ClassLevelMarker
data class PushMessageResp(
    val senderId:String?,
    val sequence:String?,
    val messageId:String?,
    val groupId:String?,
    val msgTime:String?,
    val name:String?,
    val chatType:String?,
    val content:String?,
    val receiverId:String?
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Parcel stores values by position, not by name, so this write order is the contract that
     * createFromParcel depends on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(senderId)
        out.writeString(sequence)
        out.writeString(messageId)
        out.writeString(groupId)
        out.writeString(msgTime)
        out.writeString(name)
        out.writeString(chatType)
        out.writeString(content)
        out.writeString(receiverId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushMessageResp> = PushMessageRespCreator()
    }

    class PushMessageRespCreator : Parcelable.Creator<PushMessageResp> {
        override fun createFromParcel(parcel: Parcel): PushMessageResp {
            // Each positional readString must match the order written in writeToParcel; swapping
            // two fields here would silently mix up their values.
            return PushMessageResp(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PushMessageResp?> {
           return arrayOfNulls(size)
        }
    }
}
