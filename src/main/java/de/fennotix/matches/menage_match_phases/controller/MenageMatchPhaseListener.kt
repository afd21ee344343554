/*
 * Receives a row's action click with its adapter position and model id.
 */
package de.fennotix.matches.menage_match_phases.controller

interface MenageMatchPhaseListener {
    fun onActionClick(position: Int, id: Long)
}
