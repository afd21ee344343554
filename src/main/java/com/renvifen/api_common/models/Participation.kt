/*
 * Parcels a participation record made of a numeric id, a guid and an optional name. The three
 * fields are written and read in the same fixed order, because a Parcel has no field names; guid
 * must be present, while beName may come back null.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

data class Participation(
    val cometId: Long,
    val guid: String,
    val beName: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Participation> {
            override fun createFromParcel(parcel: Parcel): Participation {
                // A null guid in the parcel makes the !! throw, since guid is non-null.
                return Participation(
                    cometId = parcel.readLong(),
                    guid = parcel.readString()!!,
                    beName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Participation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, parcelableFlags: Int) {
        parcel.writeLong(cometId)
        parcel.writeString(guid)
        parcel.writeString(beName)
    }
}
