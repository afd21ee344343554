/*
 * Callbacks for taps on a list row and its controls, each given that row's adapter position.
 */
package de.fennotix.matches.available_lineup.controller

interface AvaiablePlayerListener {
    fun onAddClick(position: Int)
    fun onRemoveClick(position: Int)
    fun onSlClick(position: Int)
    fun onPlClick(position: Int)
    fun onGkClick(position: Int)
    fun onCpClick(position: Int)
    fun onNumberClick(position: Int)
    fun onPlayerClick(position: Int)
}
