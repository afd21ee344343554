/*
 * Carries a user profile across Android components by flattening it into a Parcel. writeToParcel
 * writes the fields in declaration order. The parcel constructor, reached through CREATOR, reads
 * them back in exactly that order, so the two must always change together.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class ProfileModel(
        val id: Long,
        val personId: Long?,
        val userSettingId: Long,
        val rolesList: List<String>,
        val organization: String,
        val organizationShortName: String?,
        val photoPath: String,
        val displayName: String,
        val organizationId: Long,
        val isActive: Boolean,
        val userOrgLogoPath: String?,
        val keycloakId: String?
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. personId is read only after its 0 or 1
     * marker. Strings and the role list declared non-null are read with !!, so a null in those
     * slots throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readLong(),
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // A leading 0 marks a missing personId, 1 a present one
        if (personId == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeLong(personId)}
        parcel.writeLong(userSettingId)
        parcel.writeStringList(rolesList)
        parcel.writeString(organization)
        parcel.writeString(organizationShortName)
        parcel.writeString(photoPath)
        parcel.writeString(displayName)
        parcel.writeLong(organizationId)
        // The Boolean is stored as 1 or 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(userOrgLogoPath)
        parcel.writeString(keycloakId)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this CREATOR object to rebuild single instances and typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<ProfileModel> {
        override fun createFromParcel(parcel: Parcel): ProfileModel {
            return ProfileModel(parcel)
        }

        override fun newArray(size: Int): Array<ProfileModel?> {
            return arrayOfNulls(size)
        }
    }
}
