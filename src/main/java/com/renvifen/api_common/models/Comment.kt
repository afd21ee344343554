/*
 * Holds one commentary entry and makes it Parcelable so it can pass between Android components.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order. Each
 * nullable number and the nested CommentType are preceded by an int flag: 0 for null, 1 for
 * present. Strings and the match phase rely on Parcel's own null handling.
 */
package com.renvifen.api_common.models

import android.os.Parcel
import android.os.Parcelable
import com.renvifen.api.models.OutsideMatchPhase

data class Comment(
	val id: Long?,
	val minute: Int?,
	val stoppageTime: Int?,
	val commentary: String?,
	val link: String?,
	val linkMinute: Int?,
	val linkSecond: Int?,
	val type: CommentType?,
	val linkWithTime: String?,
	val imageUrl: String?,
	val image: String?,
	val displayMinute: String?,
	val outsideMatchPhase: OutsideMatchPhase?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {

		// A null id is written as a single 0 flag; otherwise a 1 flag is followed by the long. The
		// reader checks this flag first, so dropping it would shift every later field.
		if (this.id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(this.id)
		}

		if (this.minute == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(this.minute)
		}

		if (this.stoppageTime == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(this.stoppageTime)
		}

		parcel.writeString(this.commentary)
		parcel.writeString(this.link)

		if (this.linkMinute == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(this.linkMinute)
		}

		if (this.linkSecond == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(this.linkSecond)
		}

		// CommentType is written inline by its own writeToParcel rather than by writeParcelable.
		// That is why the reader calls CommentType.CREATOR directly after the flag.
		if (this.type == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			this.type.writeToParcel(parcel, flags)
		}

		parcel.writeString(this.linkWithTime)
		parcel.writeString(this.imageUrl)
		parcel.writeString(this.image)
		parcel.writeString(this.displayMinute)
		// This is written last, and createFromParcel reads it with this class's class loader.
		parcel.writeParcelable(this.outsideMatchPhase, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Comment> {
		override fun createFromParcel(parcel: Parcel): Comment {
			// Each nullable value is preceded by a presence flag (0 = null)
			return Comment(
				if (parcel.readInt() == 0) null else parcel.readLong(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else CommentType.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readParcelable(Comment::class.java.classLoader)
			)
		}

		override fun newArray(size: Int): Array<Comment?> {
			return arrayOfNulls(size)
		}
	}
}
