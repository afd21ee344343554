/*
 * Callback invoked when a status row is tapped, receiving that row's payload.
 */
package de.fennotix.matches.transition_status_list.controller

import com.renvifen.api.models.TransitionStatus

interface TransitionChangeStatusListener {
    fun onStatusClick(transitionStatus: TransitionStatus)
}
