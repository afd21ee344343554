/*
 * Holds a datatype's name, display name, description and active flag, and passes them between
 * Android components by writing them to a Parcel and rebuilding them through CREATOR.
 */
package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

data class EavDatatype (val name: String, val displayName: String, val description: String, val active: Boolean) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(description)
        // The Boolean is written as an Int: true becomes 1 and false becomes 0. The reader turns
        // any non-zero value back into true.
        parcel.writeInt(if (active) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EavDatatype> {
        override fun createFromParcel(parcel: Parcel): EavDatatype {
            // Reads must follow the write order exactly. Each `!!` throws if a null string was
            // written.
            return EavDatatype(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EavDatatype?> {
            return arrayOfNulls(size)
        }
    }
}
