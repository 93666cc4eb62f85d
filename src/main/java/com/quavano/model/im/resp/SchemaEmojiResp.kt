/*
 * Holds one emoji skin schema (main image, name, version, status, id), its emoji image list and a
 * selection flag, and parcels it by hand. writeToParcel and Creator.createFromParcel must keep the
 * same order: five strings, then the list, then select. Any change to one side has to be mirrored
 * on the other, or every later field is misread. The nullable list and Boolean each carry a
 * leading 0/1 marker so that null survives the round trip.
 */
package com.quavano.model.im.resp

import android.os.Parcel
import android.os.Parcelable

import app.parcel.ClassLevelMarker
import app.parcel.findParcelableCreator

@ClassLevelMarker
data class SchemaEmojiResp(
/**
 * 主图地址
 */
var schemaMainUrl:String?,
/**
 * 皮肤名
 */
var schemaName:String?,

/**
 * 皮肤版本
 */
var schemaVersion:String?,
/**
 * 开启状态
 */
var schemaStatus:String?,
var schemaId:String?,
var emojiInfoList:List<EmojiImageResp>?,
    /**
     * 是否被选中
     */
    var select: Boolean? = false
): Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(schemaMainUrl)
        out.writeString(schemaName)
        out.writeString(schemaVersion)
        out.writeString(schemaStatus)
        out.writeString(schemaId)
        // A 0 marker means a null list; 1 is followed by the count and then each element, so an
        // empty list writes 1 then 0.
        if (emojiInfoList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(emojiInfoList!!.size)
            for (emojiImageResp in emojiInfoList!!) {
                // Elements are written inline with no per-element null marker, so each list entry
                // must be non-null.
                emojiImageResp.writeToParcel(out, flags)
            }
        }
        // select is written as marker then value: null gives 0, true gives 1,1 and false gives
        // 1,0.
        if (select == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (select!!) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<SchemaEmojiResp> {
        override fun createFromParcel(parcel: Parcel): SchemaEmojiResp {
            val schemaMainUrl = parcel.readString()
            val schemaName = parcel.readString()
            val schemaVersion = parcel.readString()
            val schemaStatus = parcel.readString()
            val schemaId = parcel.readString()
            var emojiInfoList: ArrayList<EmojiImageResp>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // ArrayList(size) only presizes capacity; the loop below reads exactly size
                // elements in their written order.
                emojiInfoList = ArrayList(size)
                run {
                    var i = 0
                    while (i < size) {
                        // Each element is rebuilt by the creator returned from
                        // findParcelableCreator, matching the inline writeToParcel calls on the
                        // write side.
                        emojiInfoList.add(findParcelableCreator<EmojiImageResp>().createFromParcel(parcel))
                        ++i
                    }
                }
            }
            // Starts as null so that a 0 marker restores null rather than the constructor default
            // of false.
            var select: Boolean? = null
            if (parcel.readInt() != 0) {
                select = parcel.readInt() != 0
            }
            return SchemaEmojiResp(
                schemaMainUrl,
                schemaName,
                schemaVersion,
                schemaStatus,
                schemaId,
                emojiInfoList,
                select
            )
        }

        override fun newArray(i: Int): Array<SchemaEmojiResp?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchemaEmojiResp> = Creator()
    }
}
