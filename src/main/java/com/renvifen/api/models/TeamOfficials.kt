/*
 * Carries a Boolean flag and a list of Official entries across an Android Parcel. writeToParcel
 * writes the flag as an int, then the list size, then each element through its own writeToParcel,
 * and CREATOR reads back in that same order.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class TeamOfficials(
    val showAdd: Boolean,
    val teamOfficials: List<Official>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showAdd) 1 else 0)
        // The size prefix tells createFromParcel how many Official records to read; an empty list
        // writes only 0.
        parcel.writeInt(teamOfficials.size)
        for (e in teamOfficials) {
            e.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TeamOfficials> {
        override fun createFromParcel(parcel: Parcel) = TeamOfficials(
            (parcel.readInt() != 0),
            parcel.run {
                val size: Int = readInt()
                val list: MutableList<Official> = mutableListOf<Official>()
                for (i in 0 until size) {
                    // Reads consume the parcel in sequence, so the element order matches the write
                    // loop.
                    list.add(Official.CREATOR.createFromParcel(parcel))
                }
                list
            }
        )

        override fun newArray(size: Int): Array<TeamOfficials?> = arrayOfNulls(size)
    }
}
