/*
 * Bundles one user as seen from several sources, together with labels, friendship and private-chat
 * flags, enterprise cards, group membership and status, and moves it through an Android Parcel.
 * writeToParcel emits the fields in declaration order, and the private Parcel constructor reads
 * them back in that same order, so both must change together. CREATOR hands incoming parcels to
 * that constructor.
 */
package com.quavano.model.contact.entity.resp

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ClassLevelMarker
import com.quavano.model.circle.entity.resp.MyCircleInfoResp
import app.parcel.findParcelableCreator

@ClassLevelMarker
data class AppUserResp constructor(
    val chatUser: PersonInfoResp?,
    val hrUser: HrUser?,
    val socialUser: MyCircleInfoResp?,
    val bpUser: BpUser?,
    val labelList:MutableList<String>?,
    val isFriendShip:Boolean?,//是否是好友
    val isRealForbiddenPrivateChat: Boolean?,//是否开启了实名认证，不允许私聊
    val enterpriseBusCardList: MutableList<EnterpriseBusCard>?,//企业名片
    val friendshipUserDetailResp:FriendInfoResp?,//联系人信息
    val groupMember:GroupMember?,//群成员用户信息
    val userStatusResp: UserStatusResp? //用户状态
): Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null)
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else PersonInfoResp.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else HrUser.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else findParcelableCreator<MyCircleInfoResp>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else findParcelableCreator<BpUser>().createFromParcel(parcel) },
        parcel.createStringArrayList(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { count ->
            ArrayList<EnterpriseBusCard>(count).apply {
                // Cards are read back to back with no per-item flag, matching the loop in
                // writeToParcel. For example, two cards arrive as 1, 2, card, card, while an empty
                // list arrives as 1, 0 and stays an empty list rather than null.
                repeat(count) {
                    add(findParcelableCreator<EnterpriseBusCard>().createFromParcel(parcel))
                }
            }
        } },
        parcel.readInt().let { if (it == 0) null else findParcelableCreator<FriendInfoResp>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else GroupMember.CREATOR.createFromParcel(parcel) },
        if(parcel.readInt()!=0) findParcelableCreator<UserStatusResp>().createFromParcel(parcel) else null,
    )
    /**
     * Returns 0 because no field carries file descriptors or other special Parcel contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a presence flag of 1 followed by the object's own fields, or a single 0 when
        // null. chatUser can be used directly because a val smart-casts inside let.
        chatUser?.let { parcel.writeInt(1)
            chatUser.writeToParcel(parcel, flags) }?:parcel.writeInt(0)
        hrUser?.let { parcel.writeInt(1)
            it.writeToParcel(parcel, flags) }?:parcel.writeInt(0)
        socialUser?.let { parcel.writeInt(1)
            it.writeToParcel(parcel, flags) }?:parcel.writeInt(0)
        bpUser?.let { parcel.writeInt(1)
            it.writeToParcel(parcel, flags) }?:parcel.writeInt(0)
        // No presence flag here: writeStringList encodes null itself, and createStringArrayList in
        // the constructor turns it back into null.
        parcel.writeStringList(labelList)

        // Nullable booleans take two ints. True writes 1, 1, false writes 1, 0, and null writes
        // only 0.
        isFriendShip?.let { parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0) }?:parcel.writeInt(0)
        isRealForbiddenPrivateChat?.let { parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)  }?:parcel.writeInt(0)
        enterpriseBusCardList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Items carry no flags of their own, so the reader relies on the size written above to
            // know how many cards follow.
            for(item in it){
                item.writeToParcel(parcel, flags)
            }
        }?:parcel.writeInt(0)
        friendshipUserDetailResp?.let { parcel.writeInt(1)
            it.writeToParcel(parcel, flags)  }?:parcel.writeInt(0)
        groupMember?.let { parcel.writeInt(1)
            it.writeToParcel(parcel, flags)  }?:parcel.writeInt(0)
        userStatusResp?.let { parcel.writeInt(1)
            it.writeToParcel(parcel, flags)  }?:parcel.writeInt(0)
    }



    /**
     * Named CREATOR so the class exposes the static CREATOR field that Parcel reading looks up.
     */
    companion object CREATOR : Parcelable.Creator<AppUserResp> {
        override fun createFromParcel(parcel: Parcel): AppUserResp {
            return AppUserResp(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AppUserResp?> {
            return arrayOfNulls(size)
        }
    }
}
