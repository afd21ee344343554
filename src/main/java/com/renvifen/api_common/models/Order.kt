/*
 * Carries an order with its items and status, and flattens it into an Android Parcel so it can
 * pass between components. writeToParcel writes fields in a fixed sequence and the Parcel
 * constructor reads them back in exactly that sequence, so adding, removing or reordering a field
 * means changing both together. The CREATOR companion rebuilds instances from a parcel.
 */
package com.renvifen.api_common.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class Order(
    val id: Long,
    val code: String,
    val merchantCode: String,
    val customerCode: String,
    val merchantName: String,
    val merchantEmail: String,
    val orderNum: String,
    val documentDate: String,
    val orderItemList: List<OrderItem>?,
    val customerName: String?,
    val customerEmail: String?,
    val orderStatusType: OrderStatusType?,
    val displayFormattedAmountLeft: String?,
    val displayFormattedAmountPaid: String?,
    val displayFormattedAmountTotal: String?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; each !! throws if a non-null
     * String field comes back as null.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.run {
            // A 0 flag means the list was null; otherwise a size follows, for example flag 1, size
            // 2, then two items.
            if (readInt() == 0) {
                null
            } else {
                val listSize = readInt()
                ArrayList<OrderItem>(listSize).apply {
                    for (i in 0 until listSize)
                        add(OrderItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                OrderStatusType.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(code)
        parcel.writeString(merchantCode)
        parcel.writeString(customerCode)
        parcel.writeString(merchantName)
        parcel.writeString(merchantEmail)
        parcel.writeString(orderNum)
        parcel.writeString(documentDate)
        // Writes the flag first, then the size, then each item in list order; the constructor's
        // read loop depends on this layout.
        if (orderItemList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderItemList.size)
            for (oi in orderItemList) oi.writeToParcel(parcel, flags)
        }
        parcel.writeString(customerName)
        parcel.writeString(customerEmail)
        // Uses the same 0/1 presence flag as the item list, but no size, since only one object
        // follows.
        if (orderStatusType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderStatusType.writeToParcel(parcel, flags)
        }
        parcel.writeString(displayFormattedAmountLeft)
        parcel.writeString(displayFormattedAmountPaid)
        parcel.writeString(displayFormattedAmountTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
