/*
 * Wraps a nullable id in a hand-written Parcelable; the id goes through writeValue and readValue
 * so a null id survives the round trip.
 */
package com.fennotix.eav_android

import android.os.Parcel
import android.os.Parcelable

/**
 * The item an EAV value belongs to; the app reads none of its members.
 */
data class Item(
    val id: Long?
) : Parcelable {
    /**
     * Reads back the single value writeToParcel writes, cast to a nullable Long.
     */
    private constructor(source: Parcel) : this(
        source.readValue(Long::class.java.classLoader) as Long?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            override fun createFromParcel(source: Parcel): Item = Item(source)
            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }
}
