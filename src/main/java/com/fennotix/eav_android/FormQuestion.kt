/*
 * Carries a single question id between Android components. The id is written to the Parcel as one
 * long and read back as one long by CREATOR.
 */
package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

data class FormQuestion(val id: Long): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FormQuestion> {
        override fun createFromParcel(parcel: Parcel): FormQuestion {
            return parcel.run {
                FormQuestion(parcel.readLong())
            }
        }

        override fun newArray(size: Int): Array<FormQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
