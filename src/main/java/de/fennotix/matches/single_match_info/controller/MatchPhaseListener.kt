/*
 * Receives item-row clicks by adapter position; isStart means tvStart was clicked.
 */
package de.fennotix.matches.single_match_info.controller

interface MatchPhaseListener {
    fun onTimeClick(position: Int, isStart: Boolean)
    fun onSTClick(position: Int, isStart: Boolean)
    fun onResultClick(position: Int)
}
