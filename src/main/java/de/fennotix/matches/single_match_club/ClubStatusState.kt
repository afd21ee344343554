/*
 * Gathers one club's status values into a single Data value: id and display texts, two button
 * visibility flags, a description flag, an optional next TransitionStatus and the statuses listed
 * in the bottom sheet.
 */
package de.fennotix.matches.single_match_club

import com.renvifen.api.models.TransitionStatus
import com.renvifen.papercut.view_model.Data

data class ClubStatusState(
    val id: Long,
    val name: String,
    val userName: String,
    val time: String,
    val isButtonStatusVisible: Boolean,
    val isButtonstatusPlayedVisible: Boolean,
    val descriptionRequired: Boolean,
    val payloadNext: TransitionStatus?,
    val bottomSheetStatuses: List<TransitionStatus>
) : Data()
