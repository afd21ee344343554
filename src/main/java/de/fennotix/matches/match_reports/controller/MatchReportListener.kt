/*
 * Receives clicks on report rows as the clicked row's adapter position.
 */
package de.fennotix.matches.match_reports.controller

interface MatchReportListener {
    fun onItemClick(position: Int)
}
