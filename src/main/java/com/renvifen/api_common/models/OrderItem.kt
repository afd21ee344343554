/*
 * Carries one order line between Android components by flattening it into a Parcel and rebuilding
 * it from one. writeToParcel and createFromParcel must handle the fields in exactly the same
 * order, because a Parcel stores values back to back with no field names. Nullable numbers,
 * booleans and nested objects are each preceded by an int flag, 1 for present and 0 for null,
 * while strings rely on the Parcel's own null handling.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

class OrderItem(
    val id: Long?,
    val amount: Double?,
    val currency: Currency?,
    val itemId: Long?,
    val itemName: String?,
    val itemUser: ItemUser?,
    val itemCode: String?,
    val orderItemCode: String?,
    val quantity: String?,
    val isActionEventFailed: Boolean?,
    val hasSurveyQuestions: Boolean?,
    val displayFormattedAmountBase: String?,
    val locale: String?,
    val displayFormattedAmountTax: String?,
    val amountBase: String?,
    val taxRate: String?,
    val amountTax: String?,
    val displayFormattedAmount: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderItem> {
            override fun createFromParcel(parcel: Parcel): OrderItem {
                // Kotlin evaluates named arguments in written order, so each read consumes the
                // next value in the order writeToParcel wrote it. A flag int is always read before
                // its payload, and a 0 flag means no payload follows.
                return OrderItem(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    currency = if (parcel.readInt() == 0) null else Currency.CREATOR.createFromParcel(parcel),
                    itemId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    itemName = parcel.readString(),
                    itemUser = if (parcel.readInt() == 0) null else ItemUser(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()),
                    itemCode = parcel.readString(),
                    orderItemCode = parcel.readString(),
                    quantity = parcel.readString(),
                    isActionEventFailed = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    hasSurveyQuestions = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    displayFormattedAmountBase = parcel.readString(),
                    locale = parcel.readString(),
                    displayFormattedAmountTax = parcel.readString(),
                    amountBase = parcel.readString(),
                    taxRate = parcel.readString(),
                    amountTax = parcel.readString(),
                    displayFormattedAmount = parcel.readString()
                )
            }

            // Lets the framework allocate typed arrays when it unparcels lists of items.
            override fun newArray(size: Int): Array<OrderItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        // The currency is written inline after its flag, so Currency.CREATOR must read back
        // exactly what this write produces.
        currency?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        itemId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(itemName)

        // The reader rebuilds itemUser from four consecutive strings rather than through a
        // creator, so this written form must stay four strings in that order.
        itemUser?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeString(itemCode)
        parcel.writeString(orderItemCode)
        parcel.writeString(quantity)

        // A nullable boolean takes up to two ints: false is written as 1 then 0, true as 1 then 1,
        // and null as a single 0.
        isActionEventFailed?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        hasSurveyQuestions?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        // Strings need no flag, since writeString and readString already carry null themselves.
        parcel.writeString(displayFormattedAmountBase)
        parcel.writeString(locale)
        parcel.writeString(displayFormattedAmountTax)
        parcel.writeString(amountBase)
        parcel.writeString(taxRate)
        parcel.writeString(amountTax)
        parcel.writeString(displayFormattedAmount)
    }
}
