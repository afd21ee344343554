package de.fennotix.matches.single_match_report

import com.renvifen.api.models.TransitionStatus
import com.renvifen.papercut.view_model.Data

/**
 * defaultTransition can be null, so readers must handle there being no next transition.
 */
data class MatchStatusState(
    val defaultTransitionId: Long,
    val statusTitle: String,
    val userFullName: String,
    val changeDate: String,
    val currentStatus: Boolean,
    val descRequired: Boolean,
    val defaultTransition: TransitionStatus?,
    val otherTransitions: List<TransitionStatus>
): Data()
