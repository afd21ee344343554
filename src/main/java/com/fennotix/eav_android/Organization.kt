/*
 * Holds an organization's id and names and lets it travel in a Parcel, with the Parcel constructor
 * reading fields in the order writeToParcel writes them.
 */
package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

data class Organization(
    val id: Long?,
    val name: String?,
    val displayName: String?,
    ):Parcelable{
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        source.readString(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A 0 marker stands for a null id; otherwise 1 is written followed by the long, which the
        // constructor's first readInt checks.
        when(id){
            null ->writeInt(0)
            else->{
                writeInt(1)
                writeLong(id)
            }
        }
        writeString(name)
        writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<Organization> {
        override fun createFromParcel(source: Parcel): Organization {
            return Organization(source)
        }

        override fun newArray(size: Int): Array<Organization?> {
            return arrayOfNulls(size)
        }
    }
}
