/*
 * Holds a phase's id, name and number and writes them to an Android Parcel in that order, which
 * the parcel constructor reads back unchanged.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class OutsideMatchPhase(
        val id: String?,
        val name: String?,
        val num: Int
): Parcelable {

    /**
     * num is a primitive Int, so it is written and read with no null flag, unlike the strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutsideMatchPhase> {
        override fun createFromParcel(parcel: Parcel): OutsideMatchPhase {
            return OutsideMatchPhase(parcel)
        }

        override fun newArray(size: Int): Array<OutsideMatchPhase?> {
            return arrayOfNulls(size)
        }
    }
}
