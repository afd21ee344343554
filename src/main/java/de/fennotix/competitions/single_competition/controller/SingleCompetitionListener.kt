/*
 * Receives row clicks by adapter position and pin taps with a match.
 */
package de.fennotix.competitions.single_competition.controller

import com.renvifen.api.models.Match

interface SingleCompetitionListener {

    fun onItemClick(position: Int)
    fun onPinClick(match: Match?)
}
