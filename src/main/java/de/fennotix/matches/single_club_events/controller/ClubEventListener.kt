/*
 * Receives the adapter position of a tapped club event row.
 */
package de.fennotix.matches.single_club_events.controller

interface ClubEventListener {
    fun onItemClick(position: Int)
}
