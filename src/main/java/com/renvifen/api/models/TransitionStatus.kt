/*
 * Writes a record of ids, strings, flags and an optional timestamp into an Android Parcel, and
 * rebuilds it through CREATOR, which must read each field in the same order that writeToParcel
 * writes it. Nullable Boolean and Long fields use a leading presence int: 0 means null and nothing
 * else follows, while 1 means the value follows. Non-null fields are written directly.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class TransitionStatus(
    val id: Long,
    val toStatusId: Long,
    val toStatusName: String,
    val descRequired: Boolean?,
    val userFullName: String?,
    val dateTimeUTC: Long?,
    val defaultTransition: Boolean,
    val name: String?,
    val actionName: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(toStatusId)
        parcel.writeString(toStatusName)
        if (descRequired == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (descRequired!!) 1 else 0)
        }
        parcel.writeString(userFullName)
        // For example, dateTimeUTC = 5 writes int 1 then long 5, while null writes only int 0.
        if (dateTimeUTC == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(dateTimeUTC!!)
        }
        parcel.writeInt(if (defaultTransition) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(actionName)
    }

    companion object CREATOR : Parcelable.Creator<TransitionStatus> {
        /**
         * toStatusName is non-null, so reading a null string there throws at the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel) = TransitionStatus(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TransitionStatus?> = arrayOfNulls(size)
    }
}
