/*
 * Parcels an id, two nullable strings and an optional list of MatchPhase items. The list is
 * written as a presence int, then, if present, its size and each element through MatchPhase's own
 * writeToParcel. CREATOR mirrors this by calling MatchPhase.CREATOR once per counted element.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class Type(
    val id: Long,
    val name: String?,
    val fcdName: String?,
    val matchPhases: MutableList<MatchPhase>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(fcdName)
        // A null list writes just 0, while an empty list writes 1 then 0, so the two cases stay
        // distinct after reading.
        if (matchPhases == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(matchPhases.size)
            for (e in matchPhases) {
                e.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Type> {
        override fun createFromParcel(parcel: Parcel) = Type(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else parcel.run {
                val size: Int = readInt()
                val list: MutableList<MatchPhase> = mutableListOf<MatchPhase>()
                for (i in 0 until size) {
                    list.add(MatchPhase.CREATOR.createFromParcel(parcel))
                }

                list
            }
        )

        override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
    }
}
