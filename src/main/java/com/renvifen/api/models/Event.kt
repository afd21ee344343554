/*
 * Carries a match event as a Parcelable. Every nullable non-string field is written as a 0/1
 * presence integer, followed by its value when present. Nested types write themselves into the
 * same parcel through their own writeToParcel and are rebuilt through their CREATOR, so each must
 * read exactly what it wrote. createFromParcel must match the write order field for field, or
 * every later field is misread.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class Event (
    val id: Long?,
    val minute: Int?,
    val second: Int?,
    var stoppageTime: Int?,
    val minuteTotal: Int?,
    val matchPhase: MatchPhase?,
    val type: Type?,
    val subType: Type?,
    val outsideMatchPhase: OutsideMatchPhase?,
    val beforeMatchPhase: MatchPhasesType?,
    val notes: String?,
    val displayMinute: String?,
    val orderNumber: String?,
    val relatedMatchRole: RelatedMatchRole?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(id) }
        if (minute == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(minute) }
        if (second == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(second) }
        // stoppageTime is a var, so the null check does not smart-cast it, and the value is
        // asserted non-null with !!.
        if (stoppageTime == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(stoppageTime!!) }
        if (minuteTotal == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(minuteTotal) }
        if (matchPhase == null) parcel.writeInt(0) else { parcel.writeInt(1); matchPhase.writeToParcel(parcel, flags) }
        if (type == null) parcel.writeInt(0) else { parcel.writeInt(1); type.writeToParcel(parcel, flags) }
        if (subType == null) parcel.writeInt(0) else { parcel.writeInt(1); subType.writeToParcel(parcel, flags) }
        if (outsideMatchPhase == null) parcel.writeInt(0) else { parcel.writeInt(1); outsideMatchPhase.writeToParcel(parcel, flags) }
        if (beforeMatchPhase == null) parcel.writeInt(0) else { parcel.writeInt(1); beforeMatchPhase.writeToParcel(parcel, flags) }
        // Strings take no presence flag because writeString and readString carry null themselves.
        parcel.writeString(notes)
        parcel.writeString(displayMinute)
        parcel.writeString(orderNumber)
        if (relatedMatchRole == null) parcel.writeInt(0) else { parcel.writeInt(1); relatedMatchRole.writeToParcel(parcel, flags) }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            // Each readInt here consumes a presence flag. A stream starting 1 then 42L gives id
            // 42, while a leading 0 gives a null id, and the next integer is then read as the flag
            // for minute.
            return Event(
                if(parcel.readInt() == 0) null else parcel.readLong(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else MatchPhase.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Type.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Type.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else OutsideMatchPhase.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else MatchPhasesType.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else RelatedMatchRole.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns a null-filled array of the requested size for Parcelable array creation.
         */
        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
