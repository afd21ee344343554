/*
 * Parcels an order status so it can be passed between Android components. Every field is non-null,
 * so no presence flags are written and the reader takes each value in the order writeToParcel
 * wrote it.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

data class OrderStatusType(
    val active: Boolean,
    val displayName: String,
    val editable: Boolean,
    val id: Long,
    val code: String,
    val deletable: String,
    val nameCode: String,
    val color: String,
    val name: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderStatusType> {

            override fun createFromParcel(source: Parcel): OrderStatusType {
                // Reads must mirror the write order exactly; the !! on each string throws if the
                // parcel holds a null string.
                return OrderStatusType(
                    active = source.readInt() != 0,
                    displayName = source.readString()!!,
                    editable = source.readInt() != 0,
                    id = source.readLong(),
                    code = source.readString()!!,
                    deletable = source.readString()!!,
                    nameCode = source.readString()!!,
                    color = source.readString()!!,
                    name = source.readString()!!
                )

            }

            override fun newArray(size: Int): Array<OrderStatusType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        dest.writeInt(if (active) 1 else 0)
        dest.writeString(displayName)
        dest.writeInt(if (editable) 1 else 0)
        // The id is a Long, so it needs writeLong here and readLong on the other side.
        dest.writeLong(id)
        dest.writeString(code)
        dest.writeString(deletable)
        dest.writeString(nameCode)
        dest.writeString(color)
        dest.writeString(name)
    }
}
