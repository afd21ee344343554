/*
 * Passes a phase type record of two ids and three strings through Android Parcels. CREATOR reads
 * the fields back in the order writeToParcel writes them.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class MatchPhasesType(
        val id: Long,
        val phaseTypeId: Long,
        val phaseTypeName: String,
        val fcdName: String,
        val duration: String) : Parcelable {

        companion object CREATOR : Parcelable.Creator<MatchPhasesType> {
                override fun createFromParcel(parcel: Parcel): MatchPhasesType {
                        // The !! assertions throw a NullPointerException if a string slot held
                        // null, because these properties are non-nullable.
                        return MatchPhasesType(
                                parcel.readLong(),
                                parcel.readLong(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<MatchPhasesType?> {
                        return arrayOfNulls(size)
                }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // This write order must match the reads in createFromParcel: long, long, then
                // three strings.
                parcel.writeLong(id)
                parcel.writeLong(phaseTypeId)
                parcel.writeString(phaseTypeName)
                parcel.writeString(fcdName)
                parcel.writeString(duration)
        }

        override fun describeContents(): Int {
                return 0
        }
}
