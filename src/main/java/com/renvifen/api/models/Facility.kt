/*
 * Lets a facility record travel between Android components as a Parcel. writeToParcel writes id,
 * name and shortName, then each nullable nested object or coordinate as a 0/1 presence int,
 * followed by its value only when the flag is 1. CREATOR.createFromParcel reads the same sequence
 * back, so both sides must keep the same field order. Nested Address and Field data are written
 * inline into the same parcel rather than as separate parcelables.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class Facility(
    val id: Long,
    val name: String?,
    val shortName: String?,
    val address: Address?,
    val field: Field?,
    val lat: Double?,
    val long: Double?
): Parcelable {
    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(shortName)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (field == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            field.writeToParcel(parcel, flags)
        }
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (long == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(long)
        }
    }

    companion object CREATOR : Parcelable.Creator<Facility> {
        override fun createFromParcel(parcel: Parcel): Facility {
            return Facility(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Address.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Field.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Facility?> {
            return arrayOfNulls(size)
        }
    }
}
