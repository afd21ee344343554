/*
 * Holds one value of a list attribute and implements Parcelable by hand so it can be put into a
 * Bundle or Intent. The private Parcel constructor reads the fields back in exactly the order
 * writeToParcel writes them, and CREATOR hands that constructor to the framework.
 */
package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

/**
 * One selectable value of a list attribute (EavAttribute.eavAttributeList); also built by screens
 * that reuse the value list bottom sheet.
 */
data class EavAttributeItem(
    val id: Long,
    val name: String? = null,
    val displayName: String? = null,
    val isEnabled: Boolean? = null,
    val editable: Boolean? = null,
    val position: Int? = null,
    val sort: Int? = null,
    val code: String? = null,
    val label: String? = null,
    val keyName: String? = null
) : Parcelable {
    /**
     * Reads must follow writeToParcel field by field; swapping two reads would quietly put one
     * field's data into another.
     */
    private constructor(source: Parcel) : this(
        source.readLong(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * Strings take null directly; the nullable Boolean and Int fields go through writeValue, which
     * tags each value with its type so a null comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeString(displayName)
        writeValue(isEnabled)
        writeValue(editable)
        writeValue(position)
        writeValue(sort)
        writeString(code)
        writeString(label)
        writeString(keyName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EavAttributeItem> = object : Parcelable.Creator<EavAttributeItem> {
            override fun createFromParcel(source: Parcel): EavAttributeItem = EavAttributeItem(source)
            override fun newArray(size: Int): Array<EavAttributeItem?> = arrayOfNulls(size)
        }
    }
}
