/*
 * Carries a status-transition request for an entity across Android Parcels; the write and read
 * sides must handle the same fields in the same order, with a 0/1 marker before each nullable
 * number or flag.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class StatusTransitionUpdate(
    val entityId: Long?,
    val statusTransitionId: Long,
    var description: String?,
    var descRequired: Boolean?
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {

            // Marker 0 alone means null; marker 1 is followed by the value.
            if(entityId == null)
                writeInt(0)
            else {
                writeInt(1)
                writeLong(entityId)
            }

            writeLong(statusTransitionId)

            writeString(description)

            if(descRequired == null)
                writeInt(0)
            else {
                writeInt(1)
                // So false is written as 1 then 0, and null as a single 0.
                writeInt(if (descRequired == true) 1 else 0)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StatusTransitionUpdate> {
        /**
         * The update a status change sends: entity, transition and reason; descRequired is left out.
         */
        fun create(id: Long, toStatusId: Long, reason: String) =
            StatusTransitionUpdate(id, toStatusId, reason, null)

        /**
         * description needs no marker, since writeString and readString carry null themselves.
         */
        override fun createFromParcel(parcel: Parcel): StatusTransitionUpdate = parcel.run {
            StatusTransitionUpdate(
                if(readInt() == 0) null else readLong(),
                    readLong(),
                    readString(),
                    if(readInt() == 0) null else  readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StatusTransitionUpdate?> = arrayOfNulls(size)
    }
}
