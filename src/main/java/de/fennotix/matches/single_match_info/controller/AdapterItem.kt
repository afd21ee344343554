/*
 * Holds one row of the match phase list; typeId chooses header or item rendering, and the other
 * fields fill item rows.
 */
package de.fennotix.matches.single_match_info.controller

import com.renvifen.api.models.MatchPhase

data class AdapterItem(
    var typeId: String,
    var id: Long,
    var backgroundId: Int,
    var label: String = "",
    var start: String = "",
    var end: String = "",
    var st: String = "",
    var result: String = "",
    var payload: MatchPhase? = null
)
