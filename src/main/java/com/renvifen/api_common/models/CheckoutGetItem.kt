/*
 * Carries a checkout request's customer name, email, customer type, reference id, merchant cart id
 * and a mobile flag, parceled as five strings followed by one int.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

data class CheckoutGetItem(
    val name: String,
    val email: String,
    var customerType: String,
    var referenceId: String,
    val merchantCartId: String,
    val isMobile: Boolean = true
): Parcelable {
    /**
     * Each string is read with !!, so a parcel holding a null string in any of these slots throws.
     * writeToParcel writes only non-null values, because the fields are non-null types. isMobile
     * is stored as 1 or 0, and any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(customerType)
        parcel.writeString(referenceId)
        parcel.writeString(merchantCartId)
        parcel.writeInt(if (isMobile) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutGetItem> {
        override fun createFromParcel(parcel: Parcel): CheckoutGetItem {
            return CheckoutGetItem(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutGetItem?> {
            return arrayOfNulls(size)
        }
    }
}
