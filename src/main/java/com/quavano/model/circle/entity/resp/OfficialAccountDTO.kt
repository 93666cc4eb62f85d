/*
 * Carries an official account's data across Android Parcel boundaries. writeToParcel writes each
 * field in a fixed order, and Creator.createFromParcel reads it back in exactly that order. Both
 * sides must stay in step: adding, removing or reordering a property needs the same change in both
 * methods, or every later field is read from the wrong position. CREATOR is the static entry point
 * Android looks up when unparcelling.
 */
package com.quavano.model.circle.entity.resp

import android.os.Parcel
import android.os.Parcelable

import com.quavano.model.contact.entity.resp.UserStatusResp

import app.parcel.ClassLevelMarker
import app.parcel.findParcelableCreator

@ClassLevelMarker
data class OfficialAccountDTO(
    val id:String ?= null,
    val userId:String ?= null,
    val tenantId:String ?= null,
    val tenantName:String ?= null,
    val accountName:String ?= null,
    val accountAvatar:String ?= null,
    val accountDesc:String ?= null,
    val isAttention:Boolean?=null,
    val backendSendSwitch:Boolean?=null,
    val userStatusResp:UserStatusResp ?= null,
    val accountContactUserId:String ?= null,
    val accountContactUserResp:AccountContactUserResp ?= null,
    val allowAnyoneSendSwitch:Boolean?=null
) : Parcelable{
    override fun describeContents(): Int  = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        with(parcel){
            this.writeString(id); this.writeString(userId); this.writeString(tenantId); this.writeString(tenantName)
            // isAttention = false writes 1 then 0, true writes 1 then 1, and null writes only 0,
            // so the reader consumes one or two ints depending on the flag.
            this.writeString(accountName); this.writeString(accountAvatar); this.writeString(accountDesc); this.writeInt(isAttention?.let {1}?: 0);isAttention?.let { this.writeInt(if(it)1 else 0) }
            this.writeInt(if(backendSendSwitch==null) 0 else 1);backendSendSwitch?.let { this.writeInt(if(it)1 else 0) }
            // A nested object writes its own fields inline right after the flag, so its layout
            // must match what its creator reads at the same position.
            this.writeInt(if(userStatusResp==null) 0 else 1); userStatusResp?.let { it.writeToParcel(this,flags)  }
            this.writeString(accountContactUserId)
            this.writeInt(if(accountContactUserResp==null) 0 else 1); accountContactUserResp?.let { it.writeToParcel(this,flags)  }
            this.writeInt(if(allowAnyoneSendSwitch==null) 0 else 1);allowAnyoneSendSwitch?.let { this.writeInt(if(it)1 else 0) }
        }
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OfficialAccountDTO> = Creator()
    }
    class Creator : Parcelable.Creator<OfficialAccountDTO> {
        override fun createFromParcel(parcel: Parcel): OfficialAccountDTO {
            // Kotlin evaluates call arguments left to right, so the argument order here is the
            // read order. Each Boolean reads the flag first and reads the value int only when the
            // flag is non-zero, where a non-zero value means true.
            return OfficialAccountDTO(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),parcel.readString(),
                parcel.readString(), parcel.readString(),if(parcel.readInt() == 0) null else parcel.readInt() != 0
                ,if(parcel.readInt() == 0) null else parcel.readInt() != 0, userStatusResp = if(parcel.readInt()==0) null else findParcelableCreator<UserStatusResp>().createFromParcel(parcel)
                ,parcel.readString(), accountContactUserResp=if(parcel.readInt()==0) null else findParcelableCreator<AccountContactUserResp>().createFromParcel(parcel)
                ,if(parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<OfficialAccountDTO?> {
            return arrayOfNulls(size)
        }
    }
}
