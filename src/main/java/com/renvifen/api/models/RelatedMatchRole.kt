/*
 * Parcels a match role with its name, optional image and nested LineupProperties. writeToParcel
 * and the parcel constructor must keep the same field order.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class RelatedMatchRole(
        val id: Long,
        val name: String,
        val image: String?,
        val lineupProperties: LineupProperties
) : Parcelable {
    /**
     * The nested LineupProperties is read inline through its CREATOR with no null marker, matching
     * the inline write below.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            (LineupProperties.CREATOR::createFromParcel)(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image)
        // Appended right after image with no marker, so the read order must match.
        lineupProperties.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelatedMatchRole> {
        override fun createFromParcel(parcel: Parcel): RelatedMatchRole {
            return RelatedMatchRole(parcel)
        }

        override fun newArray(size: Int): Array<RelatedMatchRole?> {
            return arrayOfNulls(size)
        }
    }
}
