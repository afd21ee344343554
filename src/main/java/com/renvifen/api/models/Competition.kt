/*
 * Carries a competition record between Android components as a Parcelable. writeToParcel writes
 * the eight fields in declaration order, and the CREATOR reads them back in that same order, so
 * the two must change together. The nullable hasChildren is stored as a presence integer followed
 * by a 0/1 value.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class Competition (
    val id: Long,
    val name: String?,
    val parentId: Long,
    val parentName: String?,
    val picture: String?,
    val hasChildren: Boolean?,
    val discipline: String?,
    val gender: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Competition> {
        override fun createFromParcel(parcel: Parcel): Competition {
            // Reads must follow the write order exactly. For hasChildren, a first integer of 0
            // gives null, and otherwise the next integer gives the value, so a stream holding 1,1
            // yields true.
            return Competition(
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Competition?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(parentId)
        parcel.writeString(parentName)
        parcel.writeString(picture)
        // Presence flag first, then the value itself when present
        if (hasChildren == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (hasChildren) 1 else 0) }
        parcel.writeString(discipline)
        parcel.writeString(gender)
    }

    override fun describeContents(): Int {
        return 0
    }
}
