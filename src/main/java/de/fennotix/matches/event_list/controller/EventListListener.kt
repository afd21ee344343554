/*
 * Callback for a tapped event row, given by its adapter position.
 */
package de.fennotix.matches.event_list.controller

interface EventListListener {
    fun onItemClick(position: Int)
}
