/*
 * Merchant holds a merchant's profile, currency and settings, and implements Android Parcelable by
 * hand. writeToParcel writes the fields in a fixed order, and the Parcel constructor must read
 * them back in exactly that order, so any change to one side must be made on the other. Nullable
 * strings rely on writeString and readString to carry null. Nullable Int, Currency and Boolean
 * fields use an explicit presence flag. CREATOR is the entry point Android uses to rebuild
 * instances and arrays.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

data class Merchant(
        val id: Long,
        val name: String?,
        val displayName: String?,
        val code: String,
        val applicationId: String?,
        val description: String?,
        val tenant: Int?,
        val currency: Currency?,
        val currencyAbbreviation: String?,
        val hasActivePaymentMethod: Boolean?,
        val locale: String?,
        val email: String?,
        val showTax: Boolean?
): Parcelable {
        /**
         * Each flagged field costs two reads: the first readInt consumes the flag, and only if it
         * is non-zero is the value read. For example, tenant 5 is written as 1 then 5. The `!!` on
         * `code` makes a null there throw NullPointerException during unparceling.
         */
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Currency.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        // Nullable values are preceded by a presence flag: 0 for null, 1 followed by the value.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeString(name)
                parcel.writeString(displayName)
                parcel.writeString(code)
                parcel.writeString(applicationId)
                parcel.writeString(description)
                if (tenant == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(tenant)
                }
                if (currency == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        // Currency writes its own fields straight into this parcel after the flag,
                        // so its layout must match what Currency.CREATOR.createFromParcel reads at
                        // that position.
                        currency.writeToParcel(parcel, flags)
                }
                parcel.writeString(currencyAbbreviation)
                if (hasActivePaymentMethod == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        // Booleans travel as 1 or 0 after the flag, so false is written as 1 then
                        // 0 and read back as false through `!= 0`.
                        parcel.writeInt(if (hasActivePaymentMethod) 1 else 0)
                }
                parcel.writeString(locale)
                parcel.writeString(email)
                if (showTax == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (showTax) 1 else 0)
                }
        }

        /**
         * Zero means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Merchant> {
                override fun createFromParcel(parcel: Parcel): Merchant {
                        return Merchant(parcel)
                }

                /**
                 * Android uses this to size arrays of Merchant when a Parcelable array is
                 * unparceled.
                 */
                override fun newArray(size: Int): Array<Merchant?> {
                        return arrayOfNulls(size)
                }
        }

}
