/*
 * Postal address with coordinates, all kept as nullable strings and made Parcelable by hand so it
 * can travel in a Bundle.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val address: String?,
    val place: String?,
    val region: String?,
    val country: String?,
    val latitude: String?,
    val longitude: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(place)
        parcel.writeString(region)
        parcel.writeString(country)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Reads the six strings in the same order writeToParcel wrote them.
            return Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
