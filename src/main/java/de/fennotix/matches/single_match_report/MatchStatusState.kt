package de.fennotix.matches.single_match_report

import com.renvifen.api.models.TransitionStatus
import com.renvifen.papercut.view_model.Data

/**
 * payloadNext can be null, so readers must handle there being no next transition.
 */
data class MatchStatusState(
    val id: Long,
    val name: String,
    val userName: String,
    val time: String,
    val isButtonVisible: Boolean,
    val descriptionRequired: Boolean,
    val payloadNext: TransitionStatus?,
    val bottomSheetStatuses: List<TransitionStatus>
): Data()
