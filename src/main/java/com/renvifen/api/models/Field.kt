/*
 * Parcels a field's id and name; Facility embeds it by calling writeToParcel and createFromParcel
 * directly on its own parcel.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class Field(
    val id: Long,
    val name: String
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Field> {
        override fun createFromParcel(parcel: Parcel): Field {
            return Field(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Field?> {
            return arrayOfNulls(size)
        }
    }
}
