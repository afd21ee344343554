/*
 * MethodType holds five nullable text fields, description, names, code and action text, and makes
 * them Parcelable. writeToParcel and the Parcel constructor handle the five strings in the same
 * order. No presence flags are needed, because writeString and readString carry null themselves.
 * Swapping the order on only one side would silently put values into the wrong fields. CREATOR
 * rebuilds instances and arrays for Android.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

data class MethodType(
        val description: String?,
        val displayName: String?,
        val name: String?,
        val code: String?,
        val paymentActionDescription: String?
): Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(description)
                parcel.writeString(displayName)
                parcel.writeString(name)
                parcel.writeString(code)
                parcel.writeString(paymentActionDescription)
        }

        /**
         * Zero because only plain strings are written.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<MethodType> {
                override fun createFromParcel(parcel: Parcel): MethodType {
                        return MethodType(parcel)
                }

                override fun newArray(size: Int): Array<MethodType?> {
                        return arrayOfNulls(size)
                }
        }


}
