/*
 * Holds one row's display data as a single data class whose text fields default to empty strings,
 * whose status and timer ints default to -1, and which can carry the source Match.
 */
package de.fennotix.matches.matches.controller

import com.renvifen.api.models.Match
import de.fennotix.matches.R

/**
 * Only typeId, id and screenType lack defaults, so every constructor call must supply them; equals
 * and copy cover every field, payload included.
 */
data class AdapterItem (
    var typeId: String,
    var id : Long,
    val name : String = "",
    var round : String = "",
    val imageUrl : String = "",
    val resultDescription : String = "",
    var screenType: Int,
    var homeTeamName : String = "",
    var awayTeamName : String = "",
    var homeScore : String = "",
    var awayScore : String = "",
    var date : String = "",
    var resultDrawableId : Int = R.drawable.rectangle_blue_eyes_rounded,
    val stadium : String = "",
    val role: String ="",
    val statusId:Int= -1,
    val statusDrawableId:Int= -1,
    val timerColor: Int= -1,
    val homePenaltyWin:String = "",
    val awayPenaltyWin:String = "",
    var payload: Match? = null
)
