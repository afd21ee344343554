/*
 * Callback the list controller calls with the status of a tapped row.
 */
package de.fennotix.courses.transition_status_list.controller

import com.renvifen.api.models.TransitionStatus

interface TransitionChangeStatusListener {
    fun onStatusClick(transitionStatus: TransitionStatus)
}
