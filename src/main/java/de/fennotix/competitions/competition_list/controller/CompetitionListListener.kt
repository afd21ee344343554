/*
 * Receives row and expand clicks, with Epoxy adapter positions, from the controller.
 */
package de.fennotix.competitions.competition_list.controller

interface CompetitionListListener {
  fun onItemClick(position: Int)
  fun onExpandClick(position: Int, id: Long)
}
