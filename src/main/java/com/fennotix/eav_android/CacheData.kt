/*
 * Holds one cached answer, with its identifiers, display strings, typed value and nested form
 * objects, and carries it across Android parcels. writeToParcel and the Parcel constructor must
 * keep the same field order, because a Parcel is read back in sequence with no field names.
 * CREATOR is what the platform calls to rebuild instances and arrays.
 */
package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

/**
 * Info about user entered data, kept for caching
 */
data class CacheData(
    val itemId: Long,
    val itemQuestionId: Long,
    val itemUserId: String,
    val merchantCode: String,
    val mandatory: Boolean,
    val positionItemQuestion: Int,
    val displayValue: String,
    val valueToString: String,
    val measurementDate: String,
    val errorMsg: String?,
    var matchForm: MatchForm,
    val formQuestion: FormQuestion,
    val valueBoolean: Boolean?,
    val valueInteger: Int?,
    val valueDouble: Double?,
    val reportAttributeOccurrence: Int
) : Parcelable {
    /**
     * The nullable boolean and numbers are read as a presence flag, followed by the value only
     * when the flag is nonzero. For example, a valueInteger of 5 arrives as 1 then 5, and a null
     * arrives as a lone 0. The !! reads expect those strings to have been written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        MatchForm(parcel.readLong()),
        FormQuestion.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemId)
        parcel.writeLong(itemQuestionId)
        parcel.writeString(itemUserId)
        parcel.writeString(merchantCode)
        // Stored as an int: 1 for true and 0 for false.
        parcel.writeInt(if (mandatory) 1 else 0)
        parcel.writeInt(positionItemQuestion)
        parcel.writeString(displayValue)
        parcel.writeString(valueToString)
        parcel.writeString(measurementDate)
        parcel.writeString(errorMsg)
        matchForm.writeToParcel(parcel, flags)
        formQuestion.writeToParcel(parcel, flags)
        // Three-state encoding: 0 for null, 1 then 1 for true, 1 then 0 for false.
        if (valueBoolean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (valueBoolean) 1 else 0)
        }
        if (valueInteger == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(valueInteger)
        }
        if (valueDouble == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(valueDouble)
        }
        // Written last to match its place as the final read in the constructor.
        parcel.writeInt(reportAttributeOccurrence)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CacheData> {
        override fun createFromParcel(parcel: Parcel): CacheData {
            return CacheData(parcel)
        }

        override fun newArray(size: Int): Array<CacheData?> {
            return arrayOfNulls(size)
        }
    }
}
