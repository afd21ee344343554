/*
 * MatchPhase describes one phase of a match, with its timing, partial home and away results and an
 * optional list of Event items. Several fields are var, so a phase can be changed after it is
 * created. writeToParcel and createFromParcel mirror each other field by field. The event list is
 * written as a flag, then a count, then each Event in order, and it is rebuilt through
 * Event.CREATOR. Being a data class, it also gets equals, hashCode and copy over all constructor
 * fields.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class MatchPhase(
    val id: Long,
    val phaseTypeId: Long,
    var dateTimeStartUTC: Long?,
    var dateTimeEndUTC: Long?,
    val minutesRegular: Long?,
    var minutesExtended: Int?,
    var resultHome: String?,
    var resultAway: String?,
    var fcdName: String?,
    var phaseTypeName: String?,
    val type: String?,
    val duration: Long,
    val matchEvents: List<Event>?
) : Parcelable {

    // region Parcelable members
    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    // Nullable values are written as a presence flag (0 or 1) followed by the value itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(phaseTypeId)
        // Local vals capture the var properties so that the null check smart-casts. A property
        // read directly could not be smart-cast.
        val dateTimeStartUTC = this.dateTimeStartUTC
        if (dateTimeStartUTC == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateTimeStartUTC)
        }
        val dateTimeEndUTC = this.dateTimeEndUTC
        if (dateTimeEndUTC == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateTimeEndUTC)
        }
        if (minutesRegular == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // minutesRegular is a Long written with writeLong, but minutesExtended is an Int
            // written with writeInt, so each read must use the matching width.
            parcel.writeLong(minutesRegular)
        }
        val minutesExtended = this.minutesExtended
        if (minutesExtended == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minutesExtended)
        }
        parcel.writeString(resultHome)
        parcel.writeString(resultAway)
        parcel.writeString(fcdName)
        parcel.writeString(phaseTypeName)
        parcel.writeString(type)
        parcel.writeLong(duration)
        // A null list writes only 0. Two events write 1, then 2, then two Event records. An empty
        // list writes 1 then 0, so it stays distinct from null.
        if (matchEvents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(matchEvents.size)
            for (matchEvent in matchEvents) {
                matchEvent.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<MatchPhase> {
        override fun createFromParcel(parcel: Parcel): MatchPhase {
            // Kotlin evaluates named arguments in the order they are written, so this list is the
            // read order and must match writeToParcel.
            return MatchPhase(
                id = parcel.readLong(),
                phaseTypeId = parcel.readLong(),
                dateTimeStartUTC = if (parcel.readInt() == 0) null else parcel.readLong(),
                dateTimeEndUTC = if (parcel.readInt() == 0) null else parcel.readLong(),
                minutesRegular = if (parcel.readInt() == 0) null else parcel.readLong(),
                minutesExtended = if (parcel.readInt() == 0) null else parcel.readInt(),
                resultHome = parcel.readString(),
                resultAway = parcel.readString(),
                fcdName = parcel.readString(),
                phaseTypeName = parcel.readString(),
                type = parcel.readString(),
                duration = parcel.readLong(),
                matchEvents = if (parcel.readInt() == 0) null else parcel.readInt().let {
                    // Capacity is set to the stored count, and the loop reads exactly that many
                    // Event records, which leaves the parcel positioned just past the list.
                    val list = ArrayList<Event>(it)
                    for (currentItem in 0 until it) {
                        list.add(Event.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<MatchPhase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchPhase> = Creator()
    }
    // endregion
}
