/*
 * Carries one answer value for a question on a match form and flattens it into an Android Parcel
 * so it can pass between components. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Each nullable
 * boolean or number is preceded by an int marker, 0 for null and 1 for present, so the reader
 * knows whether a value follows.
 */
package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

data class MatchFormQuestionValue(
    val id: Long,
    val matchForm: MatchForm,
    val formQuestion: FormQuestion,
    val displayValue: String,
    val valueBoolean: Boolean?,
    val valueInteger: Int?,
    val valueDouble: Double?,
    val valueString: String?
):Parcelable{
    /**
     * Each nullable field first reads the presence int and then the value, so valueBoolean true
     * round-trips as 1,1, false as 1,0 and null as a single 0.
     */
    constructor(parcel: Parcel) : this(
        id =  parcel.readLong(),
        matchForm = MatchForm(parcel.readLong()),
        formQuestion = FormQuestion.createFromParcel(parcel),
        displayValue = parcel.readString()!!,
        valueBoolean = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        valueInteger = if (parcel.readInt() == 0) null else parcel.readInt(),
        valueDouble = if (parcel.readInt() == 0) null else parcel.readDouble(),
        valueString = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with(parcel){
            writeLong(id)
            matchForm.writeToParcel(this, p1)
            formQuestion.writeToParcel(this, p1)
            writeString(displayValue)
            if (valueBoolean == null){ writeInt(0) }else {
                writeInt(1)
                writeInt(if (valueBoolean)1 else 0)
            }
            if (valueInteger == null){writeInt(0) }else{
                writeInt(1)
                writeInt(valueInteger)
            }
            if (valueDouble == null){writeInt(0) }else{
                writeInt(1)
                writeDouble(valueDouble)
            }
            writeString(valueString)
        }
    }
    companion object CREATOR : Parcelable.Creator<MatchFormQuestionValue> {
        override fun createFromParcel(source: Parcel): MatchFormQuestionValue {
            return MatchFormQuestionValue(source)
        }

        override fun newArray(size: Int): Array<MatchFormQuestionValue?> {
            return arrayOfNulls(size)
        }
    }
}
