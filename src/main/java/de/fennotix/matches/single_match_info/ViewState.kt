/*
 * Holds the display text for one match as mutable string fields defaulting to empty, plus an
 * officials flag and the raw match-and-clubs pair they can be derived from.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.api.models.Club
import com.renvifen.api.models.Match
import com.renvifen.papercut.view_model.Data

/**
 * Only payload lacks a default and must be passed; the generated equals compares every field,
 * payload included.
 */
data class ViewState(
    var homeTeam: String = "",
    var awayTeam: String = "",
    var homeTeamResult: String = "",
    var awayTeamResult: String = "",
    var competition: String = "",
    var homeImage: String = "",
    var awayImage: String = "",
    var location: String = "",
    var field: String = "",
    var date: String = "",
    var time: String = "",
    var attendance: String = "",
    var resultDescription: String = "",
    var showMatchOfficials: Boolean = true,
    var payload: Pair<Match, List<Club>>
) : Data()
