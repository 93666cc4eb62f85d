/*
 * Carries optional voice text, extracted content, derived and message files and a list of
 * extracted images, and writes them into a Parcel by hand. writeToParcel writes the two strings
 * first, then each file behind an Int flag of 1 or 0, then the image list as a flag and a count
 * followed by each element. Creator reads the same fields in the same order through
 * findParcelableCreator, and CREATOR exposes it to the platform.
 */
package com.quavano.model.im.resp

import android.os.Parcel
import android.os.Parcelable

import app.parcel.ClassLevelMarker
import app.parcel.findParcelableCreator

@ClassLevelMarker
data class MessageDerivedResp(
    val voiceText: String? = null,
    val extractContent: String? = null,
    val derivedFile: DerivedFile? = null,
    val messageFile: DerivedFile? = null,
    val extractImages: List<DerivedFile>? = null
) : Parcelable {
    // ===== Parcelable 实现 =====
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // 写入嵌套对象（null 安全）
        out.writeString(voiceText)
        out.writeString(extractContent)

        // A 1 flag means the file's own fields follow, while a 0 stands alone, so the reader knows
        // whether to run a nested read.
        derivedFile?.let {
            out.writeInt(1) // 标记非null
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0) // 标记null


        messageFile?.let {
            out.writeInt(1) // 标记非null
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0) // 标记null

        // For example, two images write 1 and 2, then both files' fields, while a null list writes
        // only 0 and an empty list writes 1 and 0.
        extractImages?.let {
            out.writeInt(1)
            out.writeInt(it.size) // 写入列表大小
            it.forEach { photo ->
                photo.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
    }

    class Creator : Parcelable.Creator<MessageDerivedResp> {
        override fun createFromParcel(parcel: Parcel): MessageDerivedResp {
            // 读取顺序必须严格匹配写入顺序
            val voiceText = parcel.readString()
            val extractContent = parcel.readString()
            val derivedFile = if (parcel.readInt() == 0) null else findParcelableCreator<DerivedFile>().createFromParcel(parcel)
            val messageFile = if (parcel.readInt() == 0) null else findParcelableCreator<DerivedFile>().createFromParcel(parcel)

            val photos = if (parcel.readInt() == 0) null else {
                // The count written after the flag sizes the list and bounds the loop, so a 0
                // count gives an empty list rather than null.
                val size = parcel.readInt()
                val list = ArrayList<DerivedFile>(size)
                for (i in 0 until size) {
                    list.add(findParcelableCreator<DerivedFile>().createFromParcel(parcel))
                }
                list
            }
            return MessageDerivedResp(voiceText, extractContent, derivedFile, messageFile, photos ?: null)
        }

        override fun newArray(size: Int): Array<MessageDerivedResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageDerivedResp> = Creator()
    }
}
