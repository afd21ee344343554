/*
 * Match carries one match's details, including teams, results, venue, role and live state, between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the
 * fields in exactly the same order. Nullable non-string fields are framed by a 0/1 flag, while
 * strings rely on Parcel's own null handling. The nested Competition, Facility, MatchRole and
 * Status objects are written through their own writeToParcel and read back through their CREATORs,
 * so their formats must stay in step as well.
 */
package com.renvifen.api.models

import android.os.Parcel
import android.os.Parcelable

class Match(
    val id: Long,
    val round: String,
    val dateTimeUTC: Long?,
    val competition: Competition?,
    val homeTeam: String?,
    val awayTeam: String?,
    val homeTeamResult: String?,
    val awayTeamResult: String?,
    val homeTeamPenaltyResult: Int?,
    val awayTeamPenaltyResult: Int?,
    val facility: Facility?,
    var matchRole: MatchRole?,
    val attendance: String?,
    val liveEnabled: Boolean?,
    val liveStatus: String?,
    val showMatchOfficials: Boolean,
    val resultDescription: String?,
    val hasReports: Boolean,
    val hasMatchSummary: Boolean,
    val matchStatus: Status?
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(round)
        if (dateTimeUTC == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateTimeUTC)
        }
        if (competition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            competition.writeToParcel(parcel, flags)
        }
        parcel.writeString(homeTeam)
        parcel.writeString(awayTeam)
        parcel.writeString(homeTeamResult)
        parcel.writeString(awayTeamResult)
        if (homeTeamPenaltyResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(homeTeamPenaltyResult)
        }
        if (awayTeamPenaltyResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(awayTeamPenaltyResult)
        }
        if (facility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            facility.writeToParcel(parcel, flags)
        }
        // matchRole is a var, so the compiler cannot smart-cast the property itself; copying it
        // into a local val makes the null check hold for the call below.
        val matchRole = this.matchRole
        if (matchRole == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            matchRole.writeToParcel(parcel, flags)
        }
        parcel.writeString(attendance)
        if (liveEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints: false writes 1 then 0, true writes 1 then 1, and
            // null writes only 0.
            parcel.writeInt(if (liveEnabled) 1 else 0)
        }
        parcel.writeString(liveStatus)
        // Non-null Booleans are a single int with no presence flag, and they are read back as "!=
        // 0".
        parcel.writeInt(if (showMatchOfficials) 1 else 0)
        parcel.writeString(resultDescription)
        parcel.writeInt(if (hasReports) 1 else 0)
        parcel.writeInt(if (hasMatchSummary) 1 else 0)
        // The reader checks this flag with the branches reversed ("!= 0" picks the value), which
        // means the same as the "== 0" checks used for the other fields.
        if (matchStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            matchStatus.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    class Creator : Parcelable.Creator<Match> {

        override fun createFromParcel(parcel: Parcel): Match {
            // Arguments are read positionally in write order, so adding or moving a field on only
            // one side shifts every later read. round is forced with !! because its constructor
            // type is non-null.
            return Match(
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else Competition.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Facility.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MatchRole.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) Status.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Returns an array of nulls sized for the caller, as the Creator contract expects for
         * building typed arrays.
         */
        override fun newArray(size: Int): Array<Match?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Match> = Creator()
    }
}
