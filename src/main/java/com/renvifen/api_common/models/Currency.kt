/*
 * A currency code with its display name, both nullable, made Parcelable by hand.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

data class Currency(
    val code: String?,
    val displayName: String?
) : Parcelable {
    /**
     * Reads code, then displayName, the order writeToParcel writes them in.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Currency> {
            override fun createFromParcel(parcel: Parcel): Currency {
                return Currency(parcel)
            }

            override fun newArray(size: Int): Array<Currency?> {
                return arrayOfNulls(size)
            }
        }
    }
}
