/*
 * Describes a competition type with optional texts and an optional nested organization. It is
 * Parcelable through a writer and a matching constructor that handle the fields in the same order.
 */
package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

data class CompetitionType(
    val id: Long,
    val description: String?,
    val name: String?,
    val displayName: String?,
    val organisation: Organization?
) : Parcelable {
    /**
     * The organization is preceded by an int flag. A nonzero flag means its fields follow and are
     * read by Organization's own creator; otherwise the field is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Organization.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(displayName)
        // For a missing organization only the 0 flag is written, so the reader knows to skip it.
        if (organisation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            organisation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompetitionType> {
        override fun createFromParcel(parcel: Parcel): CompetitionType {
            return CompetitionType(parcel)
        }

        override fun newArray(size: Int): Array<CompetitionType?> {
            return arrayOfNulls(size)
        }
    }
}
