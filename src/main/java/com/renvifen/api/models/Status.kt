/*
 * Status record Android can pass between components through a Parcel. writeToParcel writes fields
 * in a fixed order and Creator reads them back in that same order, so both must change together.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class Status(val id: Long, val toStatusId: Long, val dateTimeUTC: Long?, val toStatusName: String?, val descRequired: Boolean, val name: String?, val icon: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(toStatusId)
        // A leading int flag marks whether the nullable timestamp follows
        if (dateTimeUTC == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(dateTimeUTC)
        }
        out.writeString(toStatusName)
        out.writeInt(if (descRequired) 1 else 0)
        out.writeString(name)
        out.writeString(icon)
    }

    class Creator : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            // Arguments evaluate left to right, matching the write order; a 0 flag skips the
            // timestamp read, leaving dateTimeUTC null.
            return Status(parcel.readLong(), parcel.readLong(), if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Makes CREATOR a real static field on Status, which the Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = Creator()
    }
}
