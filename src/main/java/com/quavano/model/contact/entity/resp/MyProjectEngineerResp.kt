/*
 * Carries one project's place, member count, member list, type list and tags, and flattens them
 * into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, or every later read would get the wrong value. Each nullable list is
 * stored as an int flag (0 for null, 1 for present), then its size, then each item. Items are
 * written with the item's own writeToParcel and read back with the creator returned by
 * findParcelableCreator.
 */
package com.quavano.model.contact.entity.resp

import android.os.Parcel
import android.os.Parcelable

import app.parcel.ClassLevelMarker

import java.util.ArrayList
import app.parcel.findParcelableCreator

@ClassLevelMarker
data class MyProjectEngineerResp(
    val city: String?,
    val county: String?,
    val memberList: ArrayList<MemberList>?,
    val projectId: String?,
    val projectName: String?,
    val province: String?,
    val tenantId: String?,
    val memberNum: String?,
    val typeList: List<ProjectTypeList>?,
    val tagList: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(city)
        out.writeString(county)
        // lists are written as a presence flag, then size and items
       out.run {
           if (memberList == null) {
               writeInt(0)
           } else {
               writeInt(1)
               // The !! cannot throw here, because this branch runs only when memberList is
               // non-null.
               writeInt(memberList?.size!!)
               memberList?.forEach {
                   it.writeToParcel(this,flags)
               }
           }
       }
        out.writeString(projectId)
        out.writeString(projectName)
        out.writeString(province)
        out.writeString(tenantId)
        out.writeString(memberNum)
        out.run {
            if (typeList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(typeList?.size!!)
                typeList?.forEach {
                    it.writeToParcel(this,flags)
                }
            }
        }
        // tagList uses the platform string-list encoding instead of the flag scheme, so the reader
        // must use createStringArrayList to match it.
        out.writeStringList(tagList)
    }

    companion object CREATOR : Parcelable.Creator<MyProjectEngineerResp> {
        override fun createFromParcel(parcel: Parcel): MyProjectEngineerResp {
            return parcel.run {
                MyProjectEngineerResp(
                    readString(),
                    readString(),
                    if (readInt() == 0)null else arrayListOf<MemberList>().apply {
                        // The range bound calls readInt once, before the first item is read, which
                        // matches the write order of size first and then items.
                        for (i in 0 until readInt()){
                            add(findParcelableCreator<MemberList>().createFromParcel(this@run))
                        }
                    },

                    readString(), readString(),
                    readString(), readString(),
                    readString(),
                    if (readInt() == 0)null else arrayListOf<ProjectTypeList>().apply {
                        for (i in 0 until readInt()){
                            add(findParcelableCreator<ProjectTypeList>().createFromParcel(this@run))
                        }
                    },
                    createStringArrayList(),
                )
            }
        }

        override fun newArray(size: Int): Array<MyProjectEngineerResp?> {
            return arrayOfNulls(size)
        }
    }

}
