/*
 * Pairs a survey id with its code for passing through a Parcel, written and read as the long then
 * the string.
 */
package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

data class SurveyMetaData(
    val id: Long,
    val code: String
):Parcelable{
    /**
     * The non-null code is asserted with !!, so reading a null string at that position throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    )



    override fun writeToParcel(parcel: Parcel, flags: Int)  = with(parcel) {
        writeLong(id)
        writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveyMetaData> {
        override fun createFromParcel(parcel: Parcel): SurveyMetaData {
            return SurveyMetaData(parcel)
        }

        override fun newArray(size: Int): Array<SurveyMetaData?> {
            return arrayOfNulls(size)
        }
    }
}
