/*
 * Callback that receives the adapter position of a tapped row.
 */
package de.fennotix.matches.club_event_list.controller

interface ClubEventListListener {
    fun onItemClick(position: Int)
}
