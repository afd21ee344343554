/*
 * EavData bundles an attribute definition, optional template group, item, survey and form
 * references, and several mutable value slots (text, integer, double, posted value, error
 * message), and lets them cross Android Parcel boundaries. The private parcel constructor reads
 * fields in exactly the order writeToParcel writes them. Each nullable primitive or nested object
 * is preceded by an int flag, 0 for null and 1 followed by the data. Nested types serialize
 * themselves and are rebuilt through their own CREATORs, and the CREATOR companion is what Android
 * calls to recreate instances.
 */
package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents data for particular EAV form
 */
data class EavData(
    val id: Long,
    val code: String,
    val active: Boolean,
    val position: Int,
    val eavAttribute: EavAttribute,
    val eavTemplateGroup: EavTemplateGroup?,
    val item: Item?,
    var value: String?,
    var valueInt: Int?,
    var valueDouble: Double?,
    var fieldValuePost: FieldValuePost?,
    var errorMessage: String?,
    val displayValue: String?,
    var mandatory: Boolean?,
    var matchForm: MatchForm?,
    var showLabel: Boolean?,
    var instructions: String?,
    var surveyQuestionId: Long?,
    val occurrence: Int?,
    val multipleOccurrence: Boolean?,
    var reportAttributeOccurrence: Int?,
    val survey: SurveyMetaData?,
    val form: ReportForm?,
    val payload: Any? = null
) : Parcelable {
    /**
     * Arguments are read positionally, so any change to writeToParcel must be mirrored here in the
     * same order, or every later read consumes the wrong bytes. The reader asserts code is
     * non-null, so a parcel holding a null string there throws on read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        EavAttribute.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else EavTemplateGroup.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Item.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else FieldValuePost.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else MatchForm(parcel.readLong()),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else SurveyMetaData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ReportForm.CREATOR.createFromParcel(parcel),
        parcel.readValue(EavData::class.java.classLoader)
    )

    /**
     * Fields are written in constructor order, each nullable one guarded by a presence flag that
     * the reader checks before reading the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(code)
        // Booleans are stored as 1 or 0 and restored by the reader's comparison with zero.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(position)
        eavAttribute.writeToParcel(parcel, flags)
        if (eavTemplateGroup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eavTemplateGroup.writeToParcel(parcel, flags)
        }
        if (item == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(value)
        // For example, valueInt = 5 writes 1 then 5, while null writes only 0, so the reader skips
        // the value read and yields null.
        if (valueInt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The null assertion is needed because valueInt is a mutable property, which Kotlin
            // will not smart-cast after the null check.
            parcel.writeInt(valueInt!!)
        }
        if (valueDouble == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(valueDouble!!)
        }
        if (fieldValuePost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fieldValuePost!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(errorMessage)
        parcel.writeString(displayValue)
        // Nullable booleans take three states: null writes 0, true writes 1 then 1, false writes 1
        // then 0.
        if (mandatory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mandatory!!) 1 else 0)
        }
        if (matchForm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            matchForm!!.writeToParcel(parcel, flags)
        }
        if (showLabel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showLabel!!) 1 else 0)
        }
        parcel.writeString(instructions)
        if (surveyQuestionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(surveyQuestionId!!)
        }
        if (occurrence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(occurrence!!)
        }
        if (multipleOccurrence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (multipleOccurrence!!) 1 else 0)
        }
        if (reportAttributeOccurrence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reportAttributeOccurrence!!)
        }
        if (survey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            survey.writeToParcel(parcel, flags)
        }
        if (form == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            form.writeToParcel(parcel, flags)
        }
        // writeValue records the payload's type alongside it so readValue can restore it with the
        // class loader; a type Parcel does not support makes this call throw.
        parcel.writeValue(payload)
    }

    /**
     * Zero declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * readers look up by name.
     */
    companion object CREATOR : Parcelable.Creator<EavData> {
        override fun createFromParcel(parcel: Parcel): EavData {
            return EavData(parcel)
        }

        /**
         * Slots start null and are filled by the caller when unparceling arrays.
         */
        override fun newArray(size: Int): Array<EavData?> {
            return arrayOfNulls(size)
        }
    }
}
