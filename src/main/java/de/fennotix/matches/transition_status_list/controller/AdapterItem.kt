/*
 * Holds one status row: display name, selection flag and its TransitionStatus payload.
 */
package de.fennotix.matches.transition_status_list.controller

import com.renvifen.api.models.TransitionStatus

data class AdapterItem(
    var id: Long,
    val name: String,
    var selected: Boolean,
    val payLoad: TransitionStatus
)
