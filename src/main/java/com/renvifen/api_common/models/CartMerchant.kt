/*
 * Describes the merchant behind a cart (id, name, code, locale, currency abbreviation) and makes
 * it Parcelable for Intents or Bundles. Only the id needs a presence flag, since writeString
 * carries null strings itself.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

data class CartMerchant(
    val id: Long?,
    val name: String?,
    val code: String?,
    val locale: String?,
    val currencyAbbreviation: String?
) : Parcelable {
    /**
     * Must match writeToParcel: a presence int, then the long only if that int was nonzero, then
     * the four strings in declaration order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(locale)
        parcel.writeString(currencyAbbreviation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartMerchant> {
        override fun createFromParcel(parcel: Parcel): CartMerchant {
            return CartMerchant(parcel)
        }

        override fun newArray(size: Int): Array<CartMerchant?> {
            return arrayOfNulls(size)
        }
    }
}
