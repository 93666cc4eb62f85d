/*
 * Hand-written Parcelable for a wallet balance reply that holds nullable string fields and an
 * activation flag; writeToParcel and Creator must use the same field order.
 */
package com.quavano.model.personal

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ClassLevelMarker

/**
 *accountId: 账户上下文
accountNumber：平台账号
availableAmount：可提现金额
bankName：开户银行
bankcardNumber：银行卡号
companyName：提现户名
frozenAmount：圈存金额，也就是冻结金额
open：true：开户激活 false未激活
 */
@ClassLevelMarker
data class WalletBalanceResp(
    var accountId: String? = null,
    var accountNumber: String? = null,
    var availableAmount: String? = null,
    var bankName: String? = null,
    var bankcardNumber: String? = null,
    var companyName: String? = null,
    var frozenAmount: String? = null,
    var open: Boolean = false
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel layout, and createFromParcel reads the fields back
     * positionally in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountId)
        out.writeString(accountNumber)
        out.writeString(availableAmount)
        out.writeString(bankName)
        out.writeString(bankcardNumber)
        out.writeString(companyName)
        out.writeString(frozenAmount)
        // The Boolean goes into the parcel as 1 or 0, and any nonzero int reads back as true.
        out.writeInt((if (open) 1 else 0))
    }

    class Creator : Parcelable.Creator<WalletBalanceResp> {
        override fun createFromParcel(parcel: Parcel): WalletBalanceResp {
            return WalletBalanceResp(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WalletBalanceResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WalletBalanceResp> = Creator()
    }

}
