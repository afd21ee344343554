/*
 * Parcelable arguments for the picker sheet, read under the key EXTRA_DATA and passed to the view
 * model's initData; @Parcelize generates the Parcel code.
 */
package de.fennotix.matches.single_match_container.bottom_sheet.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PdfBottomSheetData(val id: Long,
                              val title: String,
                              val hasMatchSummary: Boolean,
                              val hasReports: Boolean) : Parcelable
