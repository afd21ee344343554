/*
 * Holds a member's profile and account fields and lets Android pass a Member between components
 * through a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in exactly that order. Each nullable Long is written as an int flag, followed by
 * the value only when it is present. CREATOR is what the framework calls to rebuild instances and
 * arrays.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

data class Member(
    var active: Boolean = true,
    var id: Long? = null,
    var code: String? = "",
    var firstName: String = "",
    var lastName: String = "",
    var dateOfBirth: String = "",
    var email: String = "",
    var memberSharedInfoCode: String = "",
    val memberSharedInfoSalesCode: String? = "",
    var extMemberId: Long? = null,
    var external: Boolean = false,
    var roles: String = "",
    var displayName: String? = "",
    var name: String? = "",
    var photo: String? = null,
    var salesCode: String? = null,
    var customerBEName: String? = null,
    val keycloakId: String? = null,
    val organizationShortName: String? = "",
    val personId: Long? = null
) : Parcelable {

    /**
     * Passes only active = true, so every other property keeps its default, for example id null
     * and code "".
     */
    constructor() : this(true)

    /**
     * Each read must match writeToParcel one to one, or later fields shift. The !! reads are used
     * only for properties declared non-null, which the writer never stores as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (active) 1 else 0)
        // For example, id = 42 writes 1 and then 42, while a null id writes only 0.
        parcel.writeInt(id?.let { 1 } ?: 0)
        id?.let { parcel.writeLong(it) }
        parcel.writeString(code)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(dateOfBirth)
        parcel.writeString(email)
        parcel.writeString(memberSharedInfoCode)
        parcel.writeString(memberSharedInfoSalesCode)
        parcel.writeInt(extMemberId?.let { 1 } ?: 0)
        extMemberId?.let { parcel.writeLong(it) }
        parcel.writeInt(if (external) 1 else 0)
        parcel.writeString(roles)
        parcel.writeString(displayName)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(salesCode)
        parcel.writeString(customerBEName)
        parcel.writeString(keycloakId)
        parcel.writeString(organizationShortName)
        parcel.writeInt(personId?.let { 1 } ?: 0)
        personId?.let { parcel.writeLong(it) }
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Member> = object : Parcelable.Creator<Member> {
            override fun createFromParcel(parcel: Parcel): Member {
                return Member(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }
        }
    }
}
