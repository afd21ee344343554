package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

/**
 * @param active Whether the EavAttribute is active or not
 * @param code EavAttribute code
 * @param displayName Name to show in UI
 * @param editable Whether the client can edit the EavAttribute
 * @param eavAttributeList List of items that can be selected in a list field
 * @param eavDatatype The attribute EavDataType
 * @param id Attribute ID
 * @param instructions The help message to help the client to fill this field
 * @param mandatory It indicates if the field must be filled or not
 * @param maxValueNum The maximum value to be filled in this field
 * @param merchantLocale For localization purposes
 * @param minValueNum The minimum value to be filled in this fields
 * @param name Attribute name
 * @param numberPrecision Number of digits after the decimal point to show on an amount or a number
 * @param stringLength The maximum string length to be accepted for a text field
 * @property opacity The opacity of the widget, default is 1
 */
data class EavAttribute(
    val code: String,
    val active: Boolean,
    val name: String,
    val editable: Boolean,
    val deletable: Boolean,
    val id: Long,
    val eavDatatype: EavDatatype,
    val mandatory: Boolean?,
    val displayName: String,
    val merchantLocale: String?,
    val minValueNum: Double?,
    val maxValueNum: Double?,
    val numberPrecision: Int?,
    val stringLength: Int?,
    val instructions: String?,
    val eavAttributeList: List<EavAttributeItem>?,
    val description: String?,
    val opacity: Float? = 1f
) : Parcelable {
    /**
     * Reads must follow the exact order of writeToParcel, since a Parcel carries no field names;
     * nullable values come as a 0/1 presence flag, then the value only when the flag is 1.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        0 != source.readInt(),
        source.readString()!!,
        0 != source.readInt(),
        0 != source.readInt(),
        source.readLong(),
        EavDatatype.CREATOR.createFromParcel(source),
        if (0 != source.readInt()) 0 != source.readInt() else null,
        source.readString()!!,
        source.readString(),
        if (0 != source.readInt()) source.readDouble() else null,
        if (0 != source.readInt()) source.readDouble() else null,
        if (0 != source.readInt()) source.readInt() else null,
        if (0 != source.readInt()) source.readInt() else null,
        source.readString(),
        if (0 != source.readInt()) {
            // The element count written before the items sets how many items follow; reading more
            // or fewer would shift every later field.
            val size = source.readInt()
            ArrayList<EavAttributeItem>(size).apply {
                for (i in 0 until size) add(EavAttributeItem.CREATOR.createFromParcel(source))
            }
        } else null,
        source.readString(),
        if (0 != source.readInt()) source.readFloat() else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Adding, removing or reordering any write here requires the same change in the private
        // constructor, or every later field is read from the wrong offset.
        writeString(code)
        writeInt((if (active) 1 else 0))
        writeString(name)
        writeInt((if (editable) 1 else 0))
        writeInt((if (deletable) 1 else 0))
        writeLong(id)
        eavDatatype.writeToParcel(dest, flags)
        // A null mandatory is written as a single 0, while a set one takes two ints, such as 1
        // then 0 for false, so null stays distinct from false.
        mandatory.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt((if (it) 1 else 0))
            }
        }
        writeString(displayName)
        // The nullable strings need no presence flag because writeString and readString carry null
        // themselves.
        writeString(merchantLocale)
        minValueNum.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }

        }
        maxValueNum.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        numberPrecision.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        stringLength.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        writeString(instructions)
        eavAttributeList.let {
            // A null list writes only 0; a list of three items writes 1, then 3, then the three
            // items, so null and empty lists stay apart.
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                for (item in it) item.writeToParcel(dest, flags)
            }
        }
        writeString(description)
        opacity.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(it)
            }
        }
        // Returns Unit so the with block matches the declared writeToParcel result.
        Unit

    }

    class Creator : Parcelable.Creator<EavAttribute> {
        override fun createFromParcel(source: Parcel): EavAttribute = EavAttribute(source)
        override fun newArray(size: Int): Array<EavAttribute?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EavAttribute> = Creator()
    }
}
