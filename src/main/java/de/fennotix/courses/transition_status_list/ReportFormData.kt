/*
 * Carries a match id and a form id as a Parcelable, so the pair can travel inside a Bundle or an
 * Intent.
 */
package de.fennotix.courses.transition_status_list

import android.os.Parcel
import android.os.Parcelable

data class ReportFormData(val matchId: Long, val formId: Long) : Parcelable {
    /**
     * Reads matchId first and formId second, the same order writeToParcel writes them; changing
     * the order on only one side would swap the two ids.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(matchId)
        parcel.writeLong(formId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportFormData> {
        override fun createFromParcel(parcel: Parcel): ReportFormData {
            return ReportFormData(parcel)
        }

        override fun newArray(size: Int): Array<ReportFormData?> {
            return arrayOfNulls(size)
        }
    }
}
