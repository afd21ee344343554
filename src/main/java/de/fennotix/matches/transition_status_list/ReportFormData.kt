/*
 * Match id and form id pair, made Parcelable by @Parcelize so it fits in a Bundle.
 */
package de.fennotix.matches.transition_status_list

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportFormData(val matchId: Long, val formId: Long) : Parcelable
