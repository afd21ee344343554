/*
 * Holds a checkout's total and transaction fee, both as raw amounts and in display form, plus a
 * method type, and makes it Parcelable so Android can pass it between components. writeToParcel
 * and the Parcel constructor must stay exact mirror images. Each nullable Double goes as a
 * presence int (0 or 1), followed by the value only when that int is 1. The two formatted strings
 * go through writeString/readString, which carry null themselves. The method type is flagged the
 * same way and then handed to MethodType's own parceling.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

data class CalculatedCheckoutAmount(
    val amountTotal: Double?,
    val amountTransactionFee: Double?,
    val displayAmountTotal: Double?,
    val displayAmountTransactionFee: Double?,
    val displayFormattedAmountTotal: String?,
    val displayFormattedAmountTransactionFee: String?,
    val methodType: MethodType?
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. For example, a null amountTotal
     * leaves only an int 0, so the next readInt is amountTransactionFee's flag, not a double.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0)
            MethodType.CREATOR.createFromParcel(parcel)
        else
            null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amountTotal == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(amountTotal!!)
        }
        if (amountTransactionFee == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(amountTransactionFee!!)
        }
        if (displayAmountTotal == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(displayAmountTotal!!)
        }
        if (displayAmountTransactionFee == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(displayAmountTransactionFee!!)
        }
        parcel.writeString(displayFormattedAmountTotal)
        parcel.writeString(displayFormattedAmountTransactionFee)
        if (methodType == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            methodType?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android finds a Parcelable's creator by that name to rebuild single
     * instances and sized arrays.
     */
    companion object CREATOR : Parcelable.Creator<CalculatedCheckoutAmount> {
        override fun createFromParcel(parcel: Parcel): CalculatedCheckoutAmount {
            return CalculatedCheckoutAmount(parcel)
        }

        override fun newArray(size: Int): Array<CalculatedCheckoutAmount?> {
            return arrayOfNulls(size)
        }
    }
}
