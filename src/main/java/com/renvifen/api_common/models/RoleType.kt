/*
 * Models a role type that can travel through an Android Parcel, with id as the Realm primary key.
 * writeToParcel and createFromParcel must keep the same field order, because parcel values are
 * read back by position.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable
import io.realm.annotations.PrimaryKey

open class RoleType(
    @PrimaryKey
    var id: Long,
    var active: Boolean,
    var code: String,
    var name: String,
    var defaultValue: Boolean,
    var displayName: String,
    var contrastColor: String?,
    var color: String?
) : Parcelable {
    /**
     * Defaults are id -1, both flags false and every string empty.
     */
    constructor() : this(-1L, false, "", "", false, "", "", "")

    class Creator : Parcelable.Creator<RoleType> {
        // Booleans read as true for any nonzero int; a null code, name or displayName fails at !!.
        override fun createFromParcel(source: Parcel): RoleType {
            return RoleType(
                source.readLong(),
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!,
                source.readString(),
                source.readString()
            )
        }
        override fun newArray(size: Int): Array<RoleType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<RoleType> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt((if (active) 1 else 0))
        dest.writeString(code)
        dest.writeString(name)
        dest.writeInt((if (defaultValue) 1 else 0))
        dest.writeString(displayName)
        dest.writeString(contrastColor)
        dest.writeString(color)
    }

}
