/*
 * Carries the details of one payment method, every field nullable, and lets Android pass it
 * between components as a Parcel. writeToParcel writes the fields in declaration order. Strings
 * are written as they are, while every other field first gets an int marker: 0 means null and 1
 * means a value follows. Booleans become the ints 1 or 0. The Parcel constructor reads back in
 * exactly that order, so any change to field order or encoding must be made on both sides at once.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

data class AvailablePaymentMethod(
    val active: Boolean?,
    val code: String?,
    val currencyAbbreviation: String?,
    val deletable: Boolean?,
    val description: String?,
    val displayName: String?,
    val displayFormattedTransactionFeeFixed: String?,
    val editable: Boolean?,
    val id: Long?,
    val methodType: MethodType?,
    val name: String?,
    val orderNumber: Int?,
    val paymentChannelType: String?,
    val requestPaymentLinkAt: String?,
    val transactionFeeEnabled: Boolean?,
    val transactionFeeFixed: Double?,
    val transactionFeePercentage: Double?
) : Parcelable {
    /**
     * Each read must line up with the matching write in writeToParcel; one step out of order
     * shifts every later field and corrupts the object.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                // Example: active = false is written as 1 then 0, so marker 1 leads to a second
                // read of 0, giving false. Marker 0 gives null with no second read.
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            },
            parcel.readInt().let {
                // The nested MethodType reads from the current position of the same parcel, so it
                // must consume exactly what its writeToParcel wrote.
                if (it == 0) null else MethodType.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else parcel.readInt() != 0
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readDouble()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readDouble()
            }
    )

    /**
     * Returns 0 because no special objects, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeString accepts null, so strings need no presence marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (active) 1 else 0)
        }
        parcel.writeString(code)
        parcel.writeString(currencyAbbreviation)
        if (deletable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deletable) 1 else 0)
        }
        parcel.writeString(description)
        parcel.writeString(displayName)
        parcel.writeString(displayFormattedTransactionFeeFixed)
        if (editable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (editable) 1 else 0)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (methodType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the nested object into the same stream and passes the caller's flags through.
            methodType.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        if (orderNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderNumber)
        }
        parcel.writeString(paymentChannelType)
        parcel.writeString(requestPaymentLinkAt)
        if (transactionFeeEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (transactionFeeEnabled) 1 else 0)
        }
        if (transactionFeeFixed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(transactionFeeFixed)
        }
        if (transactionFeePercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(transactionFeePercentage)
        }
    }

    /**
     * Android looks up CREATOR to rebuild instances; newArray gives a null-filled array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<AvailablePaymentMethod> {
        override fun createFromParcel(parcel: Parcel): AvailablePaymentMethod = AvailablePaymentMethod(parcel)

        override fun newArray(size: Int): Array<AvailablePaymentMethod?> = arrayOfNulls(size)
    }
}
