/*
 * Holds every row of the single-match list, from label to player line, in one flat object whose
 * type string decides which fields the controller reads, and lets it be written to and rebuilt
 * from a Parcel. The Parcel constructor and writeToParcel must walk the fields in the same order,
 * one slot per field, because the parcel stores no field names.
 */
package de.fennotix.matches.single_match_club.controller

import android.os.Parcel
import android.os.Parcelable
import com.renvifen.api.models.Player
import de.fennotix.matches.R

/**
 * Counts default to -1 and pl to null, so an unset value stays distinct from zero or false; number
 * is the only nullable string.
 */
data class AdapterItem(var type: String = "",
                       var id: Long = -1,
                       var name: String = "",
                       var imageUrl: String = "",
                       var number: String? = "",
                       var role: String = "",
                       var addButtonVisible: Boolean = true,
                       val payload: Player? = null,
                       val yellowCard: Boolean = false,
                       val redCard: Boolean = false,
                       val secYellowCard: Boolean = false,
                       val orangeCard: Boolean = false,
                       val secOrangeCard: Boolean = false,
                       val subIn: Boolean = false,
                       val subOut: Boolean = false,
                       val goals: Int = -1,
                       val autoGoals: Int = -1,
                       val penalties: Int = -1,
                       val missedPenalties: Int = -1,
                       val sixMeters: Int = -1,
                       val tenMeters: Int = -1,
                       val openBottomSheet: Boolean = false,
                       val subtitle: String = "",
                       val playerSVG: String = "",
                       val goalkeeperSVG: String = "",
                       var pl: Boolean? = null,
                       val imageSrc: Int = R.drawable.ic_open_in_full,
                       val isFullScreenButtonVisible: Boolean = false) : Parcelable {
    /**
     * Reads back in writeToParcel's exact order; the !! on the non-null strings throws if a slot
     * held null, while number is read without it. Player is loaded with this class's class loader.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readParcelable(AdapterItem::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        // presence flag followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(number)
        parcel.writeString(role)
        // Booleans go out as 1 or 0 and come back as readInt() != 0.
        parcel.writeInt(if (addButtonVisible) 1 else 0)
        // A null payload is written as a null marker, so readParcelable yields null again.
        parcel.writeParcelable(payload, flags)
        parcel.writeInt(if (yellowCard) 1 else 0)
        parcel.writeInt(if (redCard) 1 else 0)
        parcel.writeInt(if (secYellowCard) 1 else 0)
        parcel.writeInt(if (orangeCard) 1 else 0)
        parcel.writeInt(if (secOrangeCard) 1 else 0)
        parcel.writeInt(if (subIn) 1 else 0)
        parcel.writeInt(if (subOut) 1 else 0)
        // Counts go out as raw ints, so the -1 default survives the round trip.
        parcel.writeInt(goals)
        parcel.writeInt(autoGoals)
        parcel.writeInt(penalties)
        parcel.writeInt(missedPenalties)
        parcel.writeInt(sixMeters)
        parcel.writeInt(tenMeters)
        parcel.writeInt(if (openBottomSheet) 1 else 0)
        parcel.writeString(subtitle)
        parcel.writeString(playerSVG)
        parcel.writeString(goalkeeperSVG)
        // Local copy so the mutable property can be smart-cast to Boolean.
        val pl = this.pl
        // true writes 1 then 1; false writes 1 then 0; null writes a single 0 and no value.
        if (pl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (pl) 1 else 0)
        }
        parcel.writeInt(imageSrc)
        parcel.writeInt(if (isFullScreenButtonVisible) 1 else 0)
    }

    /**
     * Returns 0, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds the static field it needs to rebuild AdapterItem from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AdapterItem> {
        override fun createFromParcel(parcel: Parcel): AdapterItem {
            return AdapterItem(parcel)
        }

        override fun newArray(size: Int): Array<AdapterItem?> {
            // Slots start null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }
}
