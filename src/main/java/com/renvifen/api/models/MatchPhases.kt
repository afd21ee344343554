/*
 * Carries a match's phase lists and live-clock fields across Android Parcels. writeToParcel and
 * the private Parcel constructor, which CREATOR calls, must write and read the same fields in the
 * same order. Each nullable list is written as an int flag, then a size, then that many MatchPhase
 * entries. The nullable minute count is written as a flag followed by its long. Changing one side
 * without the other makes every later field read from the wrong position.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class MatchPhases(
        val matchPhases: List<MatchPhase>?,
        val addableMatchPhases: List<MatchPhase>?,
        val liveStatus: String?,
        val livePhaseStartUTC: Long,
        val liveMinutesPlayed: Long?) : Parcelable {

        companion object CREATOR : Parcelable.Creator<MatchPhases> {
                override fun createFromParcel(parcel: Parcel): MatchPhases {
                        return MatchPhases(parcel)
                }

                override fun newArray(size: Int): Array<MatchPhases?> {
                        return arrayOfNulls(size)
                }
        }

          /**
           * Reads each field back in the order writeToParcel wrote it. A flag of 0 restores null,
           * so an empty list (flag 1, size 0) stays distinct from a null one.
           */
          private constructor(parcel: Parcel) : this(
                parcel.readInt().let {
                if (it == 0) null else {
                        val list = mutableListOf<MatchPhase>()
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                                list.add(MatchPhase.CREATOR.createFromParcel(parcel))
                        }
                        list
                }
        },
                parcel.readInt().let {
                        if (it == 0) null else {
                                val list = mutableListOf<MatchPhase>()
                                val size = parcel.readInt()
                                for (i in 0 until size) {
                                        list.add(MatchPhase.CREATOR.createFromParcel(parcel))
                                }
                                list
                        }
                },
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt().let {
                        // A nonzero flag means a long follows. For example, flag 1 then 45 gives
                        // 45, while flag 0 gives null and reads nothing more.
                        if (it != 0) parcel.readLong() else null
                })

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (matchPhases == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(matchPhases.size)
                        for (item in matchPhases) {
                                // Each phase writes itself inline, and the constructor rebuilds
                                // the phases with MatchPhase.CREATOR in the same sequence.
                                item.writeToParcel(parcel, flags)
                        }
                }

                if (addableMatchPhases == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(addableMatchPhases.size)
                        for (item in addableMatchPhases) {
                                item.writeToParcel(parcel, flags)
                        }
                }
                // writeString accepts null, so liveStatus needs no presence flag, unlike the
                // nullable list and long fields.
                parcel.writeString(liveStatus)
                parcel.writeLong(livePhaseStartUTC)
                // The flag comes before the value so the reader knows whether a long follows.
                if (liveMinutesPlayed == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeLong(liveMinutesPlayed)
                }
        }

        override fun describeContents(): Int {
                return 0
        }
}
