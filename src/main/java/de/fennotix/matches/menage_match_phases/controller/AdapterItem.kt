/*
 * Holds one row of the match phase list: id, title, action icon drawable, and an optional phase or
 * official payload.
 */
package de.fennotix.matches.menage_match_phases.controller

import androidx.annotation.DrawableRes
import com.renvifen.api.models.MatchPhase
import com.renvifen.api.models.Official

data class AdapterItem(
    val id: Long,
    val title: String,
    @DrawableRes var actionIcon: Int,
    var payload: MatchPhase? = null,
    val payload2: Official? = null
)
