/*
 * Holds a person's contact and profile response and carries it across Android Parcel boundaries.
 * writeToParcel flattens the properties into the parcel, and Creator.createFromParcel reads them
 * back in the same sequence to rebuild the object, so the two methods must always be edited
 * together. Nullable Booleans, the nested StatusResp and the string map each start with a presence
 * int so that null survives the trip. Strings and the string list rely on Parcel's own null
 * handling. CREATOR is the field Android looks up to unparcel this type.
 */
package com.quavano.model.contact.entity.resp

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ClassLevelMarker
import java.util.LinkedHashMap
import app.parcel.findParcelableCreator

/**
 * Every property is nullable, so a partly filled response can still be parceled. isSystem is the
 * only var, which is why writeToParcel uses isSystem!! where the other Booleans get a smart cast.
 */
@ClassLevelMarker
data class PersonInfoResp(
    val avatar: String?,
    val deptId: String?,
    val deptName: String?,
    val email: String?,
    val groupMemberRemark: String?,
    val imUserId: String?,
    val isApprove: Boolean?,
    val isAutoJoin: Boolean?,
    val isAutoJoinSchoolGroup: Boolean?,
    val isAutoJoinFellowGroup: Boolean?,
    val isGroupApprove: Boolean?,
    val isNoticed: Boolean?,
    val job: String?,
    val nickName: String?,
    val parentDeptPath: String?,
    val phone: String?,
    val pinyin: String?,
    val post: String?,
    val requestChannel: String?,
    val sex: String?,
    val status: String?,
    val tenantId: String?,
    val tenantName: String?,
    val userName: String?,
    val isNamePhoneSearch: Boolean?,
    val isRcvStrangerMsg: Boolean?,
    val tenantKindType: String?,
    val isShowLabel: Boolean?,
    val showPhoneColleague: Boolean?,
    val showPhoneFriend: Boolean?,
    val showPhoneStranger: Boolean?,
    var isSystem: Boolean?,
    val phoneAll: List<String>?,
    val myselfStatusResp: StatusResp?,
    val allAddFriendChannelMap: Map<String, String>?,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonInfoResp> = Creator()
    }

    class Creator : Parcelable.Creator<PersonInfoResp> {
        override fun createFromParcel(parcel: Parcel): PersonInfoResp {
            // Arguments are read by position and match writeToParcel's write order one for one.
            // Adding, removing or reordering a property on only one side shifts every later read
            // and corrupts the rest of the object.
            return PersonInfoResp(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else findParcelableCreator<StatusResp>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // entry count, then key/value pairs as written by writeToParcel
                    val count = parcel.readInt()
                    // readString returns String?, so the map is built with nullable types and cast
                    // afterwards. LinkedHashMap keeps the entries in the order they were written.
                    val map = LinkedHashMap<String?, String?>(count)
                    repeat(count) {
                        // The key is read before its value, matching the writer. For example, an
                        // entry a→b arrives as readString() giving a, then readString() giving b.
                        map.put(parcel.readString(), parcel.readString())
                    }
                    @Suppress("UNCHECKED_CAST")
                    map as Map<String, String>
                },
            )
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<PersonInfoResp?> = arrayOfNulls(size)
    }

    /**
     * Zero declares that no special objects such as file descriptors are flattened into the
     * parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Boolean is written as a presence int followed by a value int only when
     * present. The reader's if/else skips the second readInt when the flag is 0, so a null costs
     * one int and a value costs two.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(deptId)
        parcel.writeString(deptName)
        parcel.writeString(email)
        parcel.writeString(groupMemberRemark)
        parcel.writeString(imUserId)
        // For example, isApprove = false writes 1 then 0, and the reader sees flag 1 then value 0,
        // giving false. A null writes only 0 and reads back as null.
        if (isApprove == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (isApprove) 1 else 0))
        }
        if (isAutoJoin == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (isAutoJoin) 1 else 0))
        }
        if (isAutoJoinSchoolGroup == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (isAutoJoinSchoolGroup) 1 else 0))
        }
        if (isAutoJoinFellowGroup == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (isAutoJoinFellowGroup) 1 else 0))
        }
        if (isGroupApprove == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (isGroupApprove) 1 else 0))
        }
        if (isNoticed == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (isNoticed) 1 else 0))
        }
        parcel.writeString(job)
        parcel.writeString(nickName)
        parcel.writeString(parentDeptPath)
        parcel.writeString(phone)
        parcel.writeString(pinyin)
        parcel.writeString(post)
        parcel.writeString(requestChannel)
        parcel.writeString(sex)
        parcel.writeString(status)
        parcel.writeString(tenantId)
        parcel.writeString(tenantName)
        parcel.writeString(userName)
        if (isNamePhoneSearch == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (isNamePhoneSearch) 1 else 0))
        }
        if (isRcvStrangerMsg == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (isRcvStrangerMsg) 1 else 0))
        }
        parcel.writeString(tenantKindType)
        if (isShowLabel == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (isShowLabel) 1 else 0))
        }
        if (showPhoneColleague == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (showPhoneColleague) 1 else 0))
        }
        if (showPhoneFriend == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (showPhoneFriend) 1 else 0))
        }
        if (showPhoneStranger == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (showPhoneStranger) 1 else 0))
        }
        // Because isSystem is a var, the compiler cannot smart-cast it after the null check, so it
        // is asserted with !! here.
        if (isSystem == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (isSystem!!) 1 else 0))
        }
        // createStringArrayList on the reading side is the counterpart of writeStringList and
        // restores a null list as null.
        parcel.writeStringList(phoneAll)
        // StatusResp writes its own fields straight after the flag. The reader rebuilds it with
        // the creator from findParcelableCreator, so StatusResp's own read and write order must
        // agree as well.
        if (myselfStatusResp == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            myselfStatusResp.writeToParcel(parcel, flags)
        }
        // The layout is a flag, then the entry count, then alternating key and value strings. For
        // example, a map of a→b is written as 1, 1, "a", "b", and a null map is written as 0 only.
        if (allAddFriendChannelMap == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(allAddFriendChannelMap.size)
            allAddFriendChannelMap.forEach { (s, s2) ->
                parcel.writeString(s)
                parcel.writeString(s2)
            }
        }
    }
}
