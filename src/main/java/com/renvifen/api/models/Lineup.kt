/*
 * Carries a lineup's players, officials, size limits and substitution flags, and lets it be passed
 * between Android components as a Parcelable. writeToParcel stores each nullable field as a
 * presence flag, 0 or 1, followed by its value when present. Lists are stored as their size and
 * then each Player record. Booleans are stored as ints. createFromParcel must read every value
 * back in exactly the same order, or all later fields shift.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class Lineup(
    val players: List<Player>?,
    val officials: List<Player>?,
    val maxPlayersInLineup: Int?,
    val maxPlayersInStartingLineup: Int?,
    val flyingSubstitutions: Boolean?,
    val lockShirtNumber: Boolean?,
    val maxSubstitutionOpportunitiesExceededWarning: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, two players write 1, 2, then two Player records, while null writes just 0.
        if (players == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(players.size)
            players.forEach { it.writeToParcel(parcel, flags) }
        }

        if (officials == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(officials.size)
            officials.forEach { it.writeToParcel(parcel, flags) }
        }

        if (maxPlayersInLineup == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(maxPlayersInLineup)
        }

        if (maxPlayersInStartingLineup == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(maxPlayersInStartingLineup)
        }

        if (flyingSubstitutions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (flyingSubstitutions) 1 else 0)
        }

        if (lockShirtNumber == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (lockShirtNumber) 1 else 0)
        }

        // writeString accepts null itself, so this field needs no presence flag.
        parcel.writeString(maxSubstitutionOpportunitiesExceededWarning)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Lineup> {
        override fun createFromParcel(parcel: Parcel): Lineup {
            // Players are read before the constructor call, and the remaining fields are read from
            // its arguments, which Kotlin evaluates left to right in write order.
            val players: ArrayList<Player>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Player>(size).also { list -> repeat(size) { list.add(Player.CREATOR.createFromParcel(parcel)) } }
            }
            // For officials, the inner readInt gives the list size before any Player record is
            // read.
            return Lineup(
                players,
                if (parcel.readInt() == 0) null else ArrayList<Player>().apply { repeat(parcel.readInt()) { add(Player.CREATOR.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Lineup?> {
            return arrayOfNulls(size)
        }
    }
}
