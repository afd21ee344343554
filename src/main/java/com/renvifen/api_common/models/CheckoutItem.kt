/*
 * Serializes a checkout line item into an Android Parcel and rebuilds it from one. Most of the
 * fields are nullable, so writeToParcel puts a presence int before each non-String value, and the
 * nested Creator checks that int to decide whether to read the value or use null. Writer and
 * reader share no state. They agree only on field order, so the sequence of writes in
 * writeToParcel and the sequence of reads in createFromParcel must be changed together. The
 * CREATOR field in the companion object is how the framework finds the Creator.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

data class CheckoutItem(
        val amountBase: Double?,
        val amountTax: Double?,
        val amount: Double?,
        val code: String?,
        val currencyAbbreviation: String?,
        val currency: Currency?,
        val displayFormattedAmountBase: String?,
        val displayFormattedAmountTax: String?,
        val displayFormattedPrice: String?,
        val displayFormattedAmount: String?,
        val displayFormattedAmountTotal: String?,
        val isActionEventFailed: Boolean?,
        val hasSurveyQuestions: Boolean?,
        val itemId: Long?,
        val id: Long?,
        val itemUser: ItemUser?,
        val orderItemCode: String?,
        val locale: String?,
        val name: String?,
        val itemName: String?,
        val price: Double?,
        val itemCode: String?,
        val quantity: Int?,
        val taxRate: Double?,
        val taxTypeId: Int?,
        val priceDescription: String?,
        val orderItemReferenceId: String?,
        val referenceId: String?,
        val referenceDescription: String?,
        val orderItemDescription: String?
                    ) : Parcelable {

    /**
     * Writes the fields in constructor order. For example, amountBase = 12.5 writes int 1 and then
     * double 12.5, while amountBase = null writes only int 0. Adding or moving a field means
     * making the same change at the same position in createFromParcel, or every later read will be
     * shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amountBase?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
                ?: run { parcel.writeInt(0) }
        amountTax?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
                ?: run { parcel.writeInt(0) }
        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
                ?: run { parcel.writeInt(0) }
        // Strings get no presence flag because Parcel.writeString records null on its own, and
        // readString gives that null back.
        parcel.writeString(code)
        parcel.writeString(currencyAbbreviation)
        // The nested Currency is written inline after its flag instead of through writeParcelable,
        // so no class name goes into the parcel. This is why the reader calls Currency.CREATOR
        // directly.
        currency?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
                ?: run { parcel.writeInt(0) }
        parcel.writeString(displayFormattedAmountBase)
        parcel.writeString(displayFormattedAmountTax)
        parcel.writeString(displayFormattedPrice)
        parcel.writeString(displayFormattedAmount)
        parcel.writeString(displayFormattedAmountTotal)
        // Booleans take two ints: the flag, then 1 or 0. So false writes 1,0, true writes 1,1 and
        // null writes 0.
        isActionEventFailed?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }
                ?: run { parcel.writeInt(0) }
        hasSurveyQuestions?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }
                ?: run { parcel.writeInt(0) }
        // Long ids follow the same flag pattern. The flag is always an int, never a long.
        itemId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        }
                ?: run { parcel.writeInt(0) }
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        }
                ?: run { parcel.writeInt(0) }
        // itemUser is written inline by its own writeToParcel, after a flag of 1.
        itemUser?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
                ?: run { parcel.writeInt(0) }
        parcel.writeString(orderItemCode)
        parcel.writeString(locale)
        parcel.writeString(name)
        parcel.writeString(itemName)
        price?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
                ?: run { parcel.writeInt(0) }
        parcel.writeString(itemCode)
        // When quantity is present, it writes two ints in a row: 1 and then the quantity.
        quantity?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }
                ?: run { parcel.writeInt(0) }
        taxRate?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
                ?: run { parcel.writeInt(0) }
        taxTypeId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }
                ?: run { parcel.writeInt(0) }
        parcel.writeString(priceDescription)
        parcel.writeString(orderItemReferenceId)
        parcel.writeString(referenceId)
        parcel.writeString(referenceDescription)
        parcel.writeString(orderItemDescription)
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a CheckoutItem by reading values in the same positional order that writeToParcel
     * writes them.
     */
    class Creator : Parcelable.Creator<CheckoutItem> {
        // Each nullable value is preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): CheckoutItem {
            // Kotlin evaluates constructor arguments left to right, so each inline read consumes
            // the next value in the stream. For example, the first argument reads the flag for
            // amountBase and, if it is nonzero, the double after it. The ItemUser argument reads
            // four strings in a row after its flag.
            return CheckoutItem(
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else Currency.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readInt().let { if (it == 0) null else ItemUser(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Gives the framework an array of nulls of the requested size for it to fill.
         */
        override fun newArray(size: Int): Array<CheckoutItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutItem> = Creator()
    }
}
