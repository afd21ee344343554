/*
 * Receives taps from SingleMatchController rows, each with the tapped row's adapter position.
 */
package de.fennotix.matches.single_match_club.controller

interface SingleMatchListener {
    fun onFullScreenClick(position: Int)
    fun onPlClick(position: Int)
    fun onItemClick(position: Int)
    fun onLabelClick(position: Int)
    fun onClubEventClick(position: Int)
}
