/*
 * Makes a match role, with its status and allowed status transitions, passable through Android
 * Parcels. CREATOR.createFromParcel reads the fields in exactly the order writeToParcel writes
 * them: id, role, status id and name, a flagged optional Status, a flagged optional size-prefixed
 * list of Status entries, the delete flag as an int, and the action string. Both methods must
 * change together, because any mismatch shifts every later read.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class MatchRole(
        val id: Long,
        val role: String,
        val statusId: Int,
        val statusName: String?,
        val status: Status?,
        val statusTransitions: List<Status>?,
        val forDelete: Boolean,
        val action: String?) : Parcelable {

        companion object CREATOR : Parcelable.Creator<MatchRole> {
                override fun createFromParcel(parcel: Parcel): MatchRole {
                        return MatchRole(
                                parcel.readLong(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readInt().let {
                                        // Flag 0 means no Status was written. Any other value
                                        // means a Status object follows inline.
                                        if (it == 0) null else Status.CREATOR.createFromParcel(parcel)
                                },
                                parcel.readInt().let {
                                        // A nonzero flag is followed by a count and that many
                                        // Status entries. For example, 1, 2, A, B rebuilds the
                                        // list [A, B].
                                        if (it == 0) null else mutableListOf<Status>().also { list ->
                                                val size = parcel.readInt()
                                                for (i in 0 until size) {
                                                        list.add(Status.CREATOR.createFromParcel(parcel))
                                                }
                                        }
                                },
                                parcel.readInt() != 0,
                                parcel.readString())
                }

                override fun newArray(size: Int): Array<MatchRole?> {
                        return arrayOfNulls(size)
                }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeString(role)
                parcel.writeInt(statusId)
                parcel.writeString(statusName)

                // statusName and action rely on writeString accepting null, but status needs an
                // explicit flag.
                if (status == null)  parcel.writeInt(0)
                else {
                        parcel.writeInt(1)
                        status.writeToParcel(parcel, flags)
                }

                if (statusTransitions == null) parcel.writeInt(0)
                else {
                        parcel.writeInt(1)
                        // The size is written before the items so the reader knows how many Status
                        // entries to consume.
                        parcel.writeInt(statusTransitions.size)
                        for (item in statusTransitions) {
                                item.writeToParcel(parcel, flags)
                        }
                }

                // forDelete is stored as 1 or 0 and read back as true for any nonzero int.
                parcel.writeInt(if (forDelete) 1 else 0)
                parcel.writeString(action)
        }

        override fun describeContents(): Int {
                return 0
        }
}
