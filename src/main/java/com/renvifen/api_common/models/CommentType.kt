/*
 * Describes a comment's category and serializes it for Parcels. Comment nests it inline, so the
 * field order here must match createFromParcel.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable

data class CommentType(
	val id: Long?,
	val name: String?,
	val displayName: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {

		// A null id is a single 0 flag; otherwise 1 is followed by the long, which matches the
		// check in createFromParcel.
		if (this.id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(this.id)
		}

		parcel.writeString(this.name)
		parcel.writeString(this.displayName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CommentType> {
		override fun createFromParcel(parcel: Parcel): CommentType {
			return CommentType(
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<CommentType?> {
			return arrayOfNulls(size)
		}
	}
}
