/*
 * Carries one entry's value, validity flags and layout positions, with its EavData, across Android
 * Parcels. writeToParcel writes the fields in a fixed order, and the private Parcel constructor
 * reads them back in that same order. Booleans travel as 1/0 ints, and the EavData is nested
 * inline through its own CREATOR.
 */
package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

data class EAV(
    val id: Long,
    val type: String,
    var survey: EavData,
    var value: String,
    var isValid: Boolean,
    var isExtraValidationValid: Boolean,
    var position: Long = -1,
    var positionInSection: Int = -1,
    var currentID: Long = -1,
    var isLastInSection: Boolean = false
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order exactly, because reordering one field shifts every
     * later read; the !! throws if a string was written as null.
     */
    private constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        EavData.CREATOR.createFromParcel(source),
        source.readString()!!,
        0 != source.readInt(),
        0 != source.readInt(),
        source.readLong(),
        source.readInt(),
        source.readLong(),
        0 != source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(type)
        survey.writeToParcel(dest, flags)
        writeString(value)
        writeInt((if (isValid) 1 else 0))
        writeInt((if (isExtraValidationValid) 1 else 0))
        writeLong(position)
        writeInt(positionInSection)
        writeLong(currentID)
        writeInt((if (isLastInSection) 1 else 0))
        // Makes the with block yield Unit, matching the declared override.
        Unit
    }

    class Creator : Parcelable.Creator<EAV> {
        override fun createFromParcel(source: Parcel): EAV = EAV(source)
        override fun newArray(size: Int): Array<EAV?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Parcel needs to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EAV> = Creator()
    }
}
