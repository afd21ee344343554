/*
 * Holds a template group's id, texts, state flags and optional occurrence settings, and passes
 * them between Android components through a Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle fields in the same order, and nullable values use a presence flag that the reader
 * checks before reading.
 */
package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

data class EavTemplateGroup(val id: Long,
                            val code: String,
                            val name: String,
                            val displayName: String,
                            val description: String,
                            val active: Boolean,
                            val editable: Boolean,
                            val deletable: Boolean,
                            val instructions: String?,
                            val multipleOccurrence: Boolean?,
                            val minNumberOfOccurrences: Int?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(description)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (editable) 1 else 0)
        parcel.writeInt(if (deletable) 1 else 0)
        parcel.writeString(instructions)
        // A nullable Boolean cannot be written directly, so a presence flag comes first. Null
        // writes only 0, false writes 1 then 0, and true writes 1 then 1.
        multipleOccurrence.run {
            when (this) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // The cast works because the `when` branch already excludes null.
                    parcel.writeInt(if (multipleOccurrence as Boolean) 1 else 0)
                }
            }
        }

       // Uses the same presence-flag scheme. A value of 3 writes 1 then 3, while null writes a
       // single 0 with no value after it.
       minNumberOfOccurrences.run {
            when (this) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(minNumberOfOccurrences as Int)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EavTemplateGroup> {
        override fun createFromParcel(parcel: Parcel): EavTemplateGroup {
                // The read order mirrors writeToParcel. The four `!!` strings throw if null was
                // written, while instructions may come back as null.
                return  EavTemplateGroup(parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    when(parcel.readInt()) {
                        // A 0 flag means no value Int was written, so reading another Int here
                        // would shift every later read.
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    when(parcel.readInt()) {
                        // For example, a flag of 1 followed by 3 gives minNumberOfOccurrences = 3.
                        0 -> null
                        else -> parcel.readInt()
                    }
                )
        }

        override fun newArray(size: Int): Array<EavTemplateGroup?> {
            return arrayOfNulls(size)
        }
    }
}
