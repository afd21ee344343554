/*
 * Holds a match status with its id, user name and time, the button and description flags, an
 * optional next transition and the transitions listed in the bottom sheet.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.api.models.TransitionStatus
import com.renvifen.papercut.view_model.Data

data class MatchStatusState(
    val id: Long,
    val name: String,
    val userName: String,
    val time: String,
    val isButtonVisible: Boolean,
    val descriptionRequired: Boolean,
    val payloadNext: TransitionStatus?,
    val bottomSheetStatuses: List<TransitionStatus>
) : Data()
