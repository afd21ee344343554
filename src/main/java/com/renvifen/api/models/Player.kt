/*
 * Holds one player's record and flattens it into an Android Parcel, then rebuilds it from one.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order. Each
 * nullable number, boolean, list or nested object is preceded by an int flag, where 0 means null
 * and 1 means present. Strings are written directly, since Parcel handles null strings itself. The
 * file also declares string codes for the role, the event types and the restriction level.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

data class Player(val id: Long?, val registrationId: Long?, val personId: Long?, val name: String?, val image: String?, val shirtNumber: String?, val role: String?,
                  val matchEvents: List<Event>?, val flyingSubstitutions: Boolean?, var lastMatchProperties: LineupProperties?, var lineupProperties: LineupProperties?,
                  var restrictionlevel: String?, var banMessage: String?, var lockShirtNumber: Boolean?) : Parcelable {

	/**
	 * Every write here must mirror a read in Creator.createFromParcel. Adding, removing or
	 * reordering a field on one side only misaligns every later read.
	 */
	override fun writeToParcel(parcel: Parcel, flagz: Int) {
		if (this.id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(this.id)
		}

		if (this.registrationId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(this.registrationId)
		}

		if (this.personId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(this.personId)
		}
		parcel.writeString(this.name)
		parcel.writeString(this.image)
		parcel.writeString(this.shirtNumber)
		parcel.writeString(this.role)

		// With two events this writes 1, 2, then each event inline. An empty list writes 1, 0 and
		// reads back as an empty list, not null.
		if (this.matchEvents == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(this.matchEvents.size)
			for (i in this.matchEvents) {
				i.writeToParcel(parcel, flagz)
			}
		}

		if (this.flyingSubstitutions == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The boolean is stored as an int: true gives 1 and false gives 0.
			parcel.writeInt(if (this.flyingSubstitutions) 1 else 0)
		}

		if (this.lastMatchProperties == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nested properties are written inline, so LineupProperties.CREATOR must read back
			// exactly what its writeToParcel writes here.
			this.lastMatchProperties?.writeToParcel(parcel, flagz)
		}

		if (this.lineupProperties == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			this.lineupProperties?.writeToParcel(parcel, flagz)
		}

		parcel.writeString(this.restrictionlevel)
		parcel.writeString(this.banMessage)

		if (this.lockShirtNumber == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (this.lockShirtNumber!!) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Player> {
		/**
		 * Each leading readInt is a presence flag. A value of 0 yields null and skips the value
		 * entirely.
		 */
		override fun createFromParcel(parcel: Parcel): Player {

			val id = if (parcel.readInt() == 0) {
				null
			} else {
				parcel.readLong()
			}

			val registrationId = if (parcel.readInt() == 0) {
				null
			} else {
				parcel.readLong()
			}

			val personId = if (parcel.readInt() == 0) {
				null
			} else {
				parcel.readLong()
			}
			val name = parcel.readString()
			val image = parcel.readString()
			val shirtNumber = parcel.readString()
			val role = parcel.readString()

			var matchEvents: MutableList<Event>? = null
			if (parcel.readInt() != 0) {
				val matchEventsSize = parcel.readInt()
				// The elements are read one after another from the same parcel, so the size read
				// here must match the number of events written.
				matchEvents = MutableList<Event>(matchEventsSize) { Event.CREATOR.createFromParcel(parcel) }
			}

			val flyingSubstitutions = if (parcel.readInt() == 0) {
				null
			} else {
				// Any nonzero int is read as true.
				parcel.readInt() != 0
			}

			val lastMatchProperties = if (parcel.readInt() == 0) {
				null
			} else {
				LineupProperties.CREATOR.createFromParcel(parcel)
			}

			val lineupProperties = if (parcel.readInt() == 0) {
				null
			} else {
				LineupProperties.CREATOR.createFromParcel(parcel)
			}

			val restrictionlevel = parcel.readString()
			val banMessage = parcel.readString()

			val lockShirtNumber = if (parcel.readInt() == 0) {
				null
			} else {
				parcel.readInt() != 0
			}

			return Player(id, registrationId, personId, name, image, shirtNumber, role, matchEvents, flyingSubstitutions, lastMatchProperties, lineupProperties, restrictionlevel, banMessage, lockShirtNumber,)
		}

		override fun newArray(size: Int): Array<Player?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR = Creator()
	}
}

const val GOALKEEPER: String = "G"

/**
 * These codes are exact, case-sensitive strings. START, END and FULL_TIME are uppercase, while the
 * other event codes are camelCase.
 */
const val EVENT_START: String = "START"
const val EVENT_END = "END"
const val EVENT_FULL_TIME = "FULL_TIME"

const val EVENT_SUBSTITUTION: String = "substitution"
const val EVENT_GOAL: String = "goal"
const val EVENT_PENALTY: String = "penalty"
const val EVENT_PENALTY_MISS: String = "penaltyFailed"
const val EVENT_OWN_GOAL: String = "ownGoal"

const val EVENT_PENALTY_SHOOTOUT: String = "penaltyShotout"
const val EVENT_SHOOTOUT_GOAL: String = "penaltyShotoutGoal"
const val EVENT_SHOOTOUT_SAVE: String = "penaltyShotoutSave"
const val EVENT_SHOOTOUT_MISS: String = "penaltyShotoutMiss"

const val EVENT_TIME_OUT: String = "timeOut"
const val EVENT_TEN_METERS: String = "penalty10m"
const val EVENT_SIX_METERS: String = "penalty6m"
const val EVENT_EXPULSION: String = "expulsion"

const val EVENT_YELLOW: String = "yellow"
const val EVENT_OFFICIAL_YELLOW: String = "officialYellow"
const val EVENT_SECOND_YELLOW: String = "2ndYellow"
const val EVENT_SECOND_OFFICIAL_YELLOW: String = "2ndOfficialYellow"
const val EVENT_RED: String = "red"
const val EVENT_TEMPORARY_DISMISSAL: String = "temporaryDismissal"
const val EVENT_SECOND_TEMPORARY_DISMISSAL: String = "2ndTemporaryDismissal"
const val EVENT_ACCUMULATED_FOUL: String = "accumulatedFoul"

const val RESTRICTION_HIGH = "high"
