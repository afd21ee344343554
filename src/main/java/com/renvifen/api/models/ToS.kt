/*
 * Parcels two nullable strings and two nullable Booleans. Each Boolean is written as a presence
 * int, 0 for null and 1 otherwise, followed by its value as 0 or 1 when present, and CREATOR reads
 * the fields back in exactly that order. The no-argument constructor supplies empty strings and
 * false flags.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class ToS(
    val termsAndConditions: String?,
    val logoPath: String?,
    var termsAndConditionsRequiredForTenant: Boolean?,
    var termsAndConditionsRequiredForUser: Boolean?
) : Parcelable {
    constructor() : this("", "", false, false)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(termsAndConditions)
        parcel.writeString(logoPath)
        // For example, true writes 1,1, false writes 1,0 and null writes a single 0.
        if (termsAndConditionsRequiredForTenant == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (termsAndConditionsRequiredForTenant!!) 1 else 0)
        }
        if (termsAndConditionsRequiredForUser == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (termsAndConditionsRequiredForUser!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ToS> {
        /**
         * Arguments are evaluated left to right, so each presence int is read first and the value
         * int only when it is nonzero.
         */
        override fun createFromParcel(parcel: Parcel) = ToS(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
        )

        override fun newArray(size: Int): Array<ToS?> = arrayOfNulls(size)
    }
}
