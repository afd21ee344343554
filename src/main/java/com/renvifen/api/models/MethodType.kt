/*
 * Carries five nullable text fields that describe a payment method, so it can pass between Android
 * components as a Parcelable. The parcel constructor reads back exactly what writeToParcel wrote,
 * in the same order.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class MethodType(
        val description: String?,
        val displayName: String?,
        val name: String?,
        val code: String?,
        val paymentActionDescription: String?): Parcelable {

    /**
     * The read order must match writeToParcel, and all five fields are strings, so swapping two
     * lines would silently mix up their values.
     */
    constructor(parcel: Parcel): this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(displayName)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(paymentActionDescription)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<MethodType> {
        override fun createFromParcel(parcel: Parcel): MethodType = MethodType(parcel)
        override fun newArray(size: Int): Array<MethodType?> = arrayOfNulls(size)
    }
}
