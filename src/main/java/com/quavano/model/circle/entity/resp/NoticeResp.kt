/*
 * Carries one notice entry and lets it be flattened into an Android Parcel and rebuilt from one.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so the two must always be changed together. Nullable numbers, the boolean
 * and the mention list are guarded by a presence flag, while strings rely on Parcel's own null
 * handling.
 */
package com.quavano.model.circle.entity.resp

import android.os.Parcel
import android.os.Parcelable

/**
 * userTypeE and publishStyle are mutable with null defaults, so they can be set after
 * construction; they are still parcelled like every other field.
 */
data class NoticeResp constructor(
        /**
         * 头像
         */
        val avatarUrl: String?,
        val commentId: String?,
        /**
         * 内容
         */
        val content: String?,
        /**
         * 图片
         */
        val cover: String?,
        val created: String?,
        val id: String?,
        val isRead: Boolean?,
        val messageStatusE: String?,
        val relationship: Int?,
        val sponsorUserId: String?,
        val sponsorUserName: String?, val title: String?,
        val trendId: String?,
        val type: Int?,
        /**
         * 对应动态@列表实体
         */
        val atInfoList: List<AtTrendResp>?,
        var userTypeE: String? = null,
        var publishStyle: String? = null
        ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.avatarUrl)
        dest.writeString(this.commentId)
        dest.writeString(this.content)
        dest.writeString(this.cover)
        dest.writeString(this.created)
        dest.writeString(this.id)
        // For example, isRead=false writes 1 then 0, while null writes only 0, so the reader must
        // not consume a second int in that case.
        if (this.isRead == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.isRead) 1 else 0)
        }
        dest.writeString(this.messageStatusE)
        if (this.relationship == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.relationship)
        }
        dest.writeString(this.sponsorUserId)
        dest.writeString(this.sponsorUserName)
        dest.writeString(this.title)
        dest.writeString(this.trendId)
        if (this.type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.type)
        }
        if (this.atInfoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count is written first so the reader knows how many items follow. Items are
            // written inline without a class name, so they must be rebuilt with
            // AtTrendResp.CREATOR.
            dest.writeInt(this.atInfoList!!.size)
            for (atInfoResp in this.atInfoList!!) {
                atInfoResp.writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.userTypeE)
        dest.writeString(this.publishStyle)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NoticeResp> = object : Parcelable.Creator<NoticeResp> {
            override fun createFromParcel(source: Parcel): NoticeResp {
                val avatarUrl = source.readString()
                val commentId = source.readString()
                val content = source.readString()
                val cover = source.readString()
                val created = source.readString()
                val id = source.readString()
                // The second readInt runs only when the flag is nonzero, matching the writer; flag
                // 1 followed by 0 yields false.
                val isRead: Boolean? = if (source.readInt() == 0) null else source.readInt() != 0
                val messageStatusE = source.readString()
                val relationship: Int? = if (source.readInt() == 0) null else source.readInt()
                val sponsorUserId = source.readString()
                val sponsorUserName = source.readString()
                val title = source.readString()
                val trendId = source.readString()
                val type: Int? = if (source.readInt() == 0) null else source.readInt()
                val atInfoList: ArrayList<AtTrendResp>?
                if (source.readInt() == 0) {
                    atInfoList = null
                } else {
                    // A non-null empty list was written as flag 1 and size 0, so it comes back as
                    // an empty list, not null.
                    val atInfoListSize = source.readInt()
                    atInfoList = ArrayList<AtTrendResp>(atInfoListSize)
                    for (i in 0 until atInfoListSize) {
                        val atInfoListItem = AtTrendResp.CREATOR.createFromParcel(source)
                        atInfoList.add(atInfoListItem)
                    }
                }
                val userTypeE = source.readString()
                val publishStyle = source.readString()
                // Arguments are positional, so adding a field needs a matching write, a read in
                // the same place, and a slot here.
                return NoticeResp(avatarUrl, commentId, content, cover, created, id, isRead, messageStatusE,
                        relationship, sponsorUserId, sponsorUserName, title, trendId, type, atInfoList,
                        userTypeE, publishStyle)
            }

            // Returns an array of the requested size with every entry null.
            override fun newArray(size: Int): Array<NoticeResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
