/*
 * Receives the Status of a tapped row; ChangeStatusVM implements it by queueing the click.
 */
package de.fennotix.matches.change_status.controller

import com.renvifen.api.models.Status

interface ChangeStatusListener {
    fun onStatusClick(status: Status)
}
