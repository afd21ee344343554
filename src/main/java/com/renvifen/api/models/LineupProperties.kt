/*
 * Holds one player's lineup attributes, such as starting status, shirt number, captaincy,
 * goalkeeper role, position and whether they played, and makes them Parcelable. Each nullable
 * Boolean is written as a presence flag and then 1 or 0. Each string is written directly. Flagged
 * Booleans and strings alternate. The secondary constructor reads the values back in that same
 * order.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class LineupProperties(
    val startingLineup: Boolean?,
    val shirtNumber: String?,
    val captain: Boolean?,
    val captainMark: String?,
    val goalkeeper: Boolean?,
    val position: String?,
    var played: Boolean?,
    val positionMark: String?
): Parcelable {
    /**
     * Reading 0,1,1 for the first three ints gives startingLineup null, and the string is read
     * from the next slot.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (startingLineup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (startingLineup) 1 else 0)
        }
        parcel.writeString(shirtNumber)
        if (captain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (captain) 1 else 0)
        }
        parcel.writeString(captainMark)
        if (goalkeeper == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (goalkeeper) 1 else 0)
        }
        parcel.writeString(position)
        if (played == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // played is a var, so Kotlin cannot smart-cast it after the null check, and !! is
            // needed.
            parcel.writeInt(if (played!!) 1 else 0)
        }
        parcel.writeString(positionMark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineupProperties> {
        override fun createFromParcel(parcel: Parcel): LineupProperties {
            // Delegates to the secondary constructor so the read order lives in one place.
            return LineupProperties(parcel)
        }

        override fun newArray(size: Int): Array<LineupProperties?> {
            return arrayOfNulls(size)
        }
    }
}
