/*
 * Holds the fields that TenantFragment displays and makes them Parcelable, so they can travel in
 * fragment arguments.
 */
package com.example.authorisation.login.fragments

import android.os.Parcel
import android.os.Parcelable

data class TenantFragmentData(
    val tenantName: String,
    val imageUrl: String,
    val position: Int,
    val isLive: Boolean
) : Parcelable {

    /**
     * Fields are written in a fixed order that createFromParcel must read back in the same order.
     * isLive is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tenantName)
        parcel.writeString(imageUrl)
        parcel.writeInt(position)
        parcel.writeInt(if (isLive) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TenantFragmentData> = object : Parcelable.Creator<TenantFragmentData> {
            // The two !! throw if a null string was read.
            override fun createFromParcel(parcel: Parcel): TenantFragmentData = TenantFragmentData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<TenantFragmentData?> = arrayOfNulls(size)
        }
    }
}
