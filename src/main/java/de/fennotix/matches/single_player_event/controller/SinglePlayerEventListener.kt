/*
 * Receives the adapter position of the event row that was clicked.
 */
package de.fennotix.matches.single_player_event.controller

interface SinglePlayerEventListener {
    fun onItemClick(position: Int)
}
