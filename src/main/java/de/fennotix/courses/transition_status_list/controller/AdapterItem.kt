/*
 * One status-list row: its id, label, selection flag and source status.
 */
package de.fennotix.courses.transition_status_list.controller

import com.renvifen.api.models.TransitionStatus

data class AdapterItem(
    var id: Long,
    val name: String,
    var selected: Boolean,
    val payLoad: TransitionStatus
)
