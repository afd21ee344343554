/*
 * Describes one official, with optional ids, a status, display text and restriction details, and
 * flattens it into an Android Parcel. Each nullable Long or Status is written as an int flag (0
 * for null, 1 for present) followed by the value, so writeToParcel and the parcel constructor must
 * change together.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class Official(
        val id: Long?,
        val registrationId: Long?,
        val name: String?,
        val role: String?,
        val status: Status?,
        val regTypeId: Long,
        val image: String?,
        var restrictionlevel: String?,
        var banMessage: String?,
        val styleColor: String?,
        val unavailabilityMessage: String?
): Parcelable {
    /**
     * Reads the fields in writeToParcel's order; a flag of 0 yields null and reads no value, while
     * any other flag reads the Long or a nested Status.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { i -> if ( i == 0 ) null else parcel.readLong() },
            parcel.readInt().let { i -> if ( i == 0 ) null else parcel.readLong() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { i -> if ( i == 0 ) null else Status.CREATOR.createFromParcel(parcel) },
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a null id writes just 0, and an id of 42 writes 1 and then 42.
        if (id == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeLong(id)};
        if (registrationId == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeLong(registrationId)};
        parcel.writeString(name)
        parcel.writeString(role)
        // Status is written inline through its own writeToParcel, so its layout becomes part of
        // this one's.
        if (status == null) parcel.writeInt(0) else {parcel.writeInt(1);status.writeToParcel(parcel, flags)};
        // regTypeId is non-null, so it is written with no flag.
        parcel.writeLong(regTypeId)
        parcel.writeString(image)
        parcel.writeString(restrictionlevel)
        parcel.writeString(banMessage)
        parcel.writeString(styleColor)
        parcel.writeString(unavailabilityMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Official> {
        override fun createFromParcel(parcel: Parcel): Official = Official(parcel)
        override fun newArray(size: Int): Array<Official?> = arrayOfNulls(size)
    }
}
