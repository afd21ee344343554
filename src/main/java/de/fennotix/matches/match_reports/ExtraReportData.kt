/*
 * Carries the match, form, template and entity ids to another screen as a Parcelable. The parcel
 * constructor reads the four longs in the order writeToParcel writes them, and CREATOR rebuilds
 * instances from a parcel.
 */
package de.fennotix.matches.match_reports

import android.os.Parcel
import android.os.Parcelable

data class ExtraReportData(val matchId: Long, val formId: Long, val templateId: Long, var entityId: Long = -1L) : Parcelable {
  /**
   * Reads must keep the write order below; otherwise the ids land in the wrong fields.
   */
  constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(matchId)
    parcel.writeLong(formId)
    parcel.writeLong(templateId)
    parcel.writeLong(entityId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ExtraReportData> {
      override fun createFromParcel(parcel: Parcel): ExtraReportData {
        return ExtraReportData(parcel)
      }

      override fun newArray(size: Int): Array<ExtraReportData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
