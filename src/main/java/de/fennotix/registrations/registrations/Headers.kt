/*
 * Holds the customer key, merchant API key and code, and user identity fields needed for store and
 * order calls. It implements Parcelable by hand so it can travel inside a Bundle, for example to
 * the single-registration bottom sheet.
 */
package de.fennotix.registrations.registrations

import android.os.Parcel
import android.os.Parcelable

data class Headers(
    val customerKey: String,
    val xMerchantApiKry: String,
    val merchantCode: String,
    val userId: Long,
    val firstName: String,
    val lastName: String,
    val displayName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerKey)
        parcel.writeString(xMerchantApiKry)
        parcel.writeString(merchantCode)
        parcel.writeLong(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, so changing the order
     * on only one side would mix fields up. A null string read here fails its non-null assertion.
     */
    companion object CREATOR : Parcelable.Creator<Headers> {
        override fun createFromParcel(parcel: Parcel): Headers {
            return Headers(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Headers?> {
            return arrayOfNulls(size)
        }
    }
}
