/*
 * Turns a list of AdapterItem rows into Epoxy models for a match list, choosing one of five model
 * kinds by each item's typeId string. TypedEpoxyController calls buildModels whenever setData
 * receives a new list, so the whole list is rebuilt from the data each time and Epoxy diffs the
 * result by model id. Each model copies its fields from its item, and each click callback forwards
 * values stored on the clicked model to the one MatchesListener given at construction. The four
 * match layouts take the same fields and the same three click handlers, so a field added to one
 * branch must be added to all four.
 */
package de.fennotix.matches.matches.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.matches.matches.view_holders.leagueTitle
import de.fennotix.matches.matches.view_holders.matchInfoBottom
import de.fennotix.matches.matches.view_holders.matchInfoMiddle
import de.fennotix.matches.matches.view_holders.matchInfoSingleBottom
import de.fennotix.matches.matches.view_holders.matchInfoTop

/**
 * The listener is held for the controller's whole lifetime and receives every league, item, pin
 * and status click from the rows built here.
 */
class MatchesController(val listener: MatchesListener) :
    TypedEpoxyController<List<AdapterItem>>() {

    /**
     * A null list builds no models, and an item whose typeId equals none of the five type
     * constants is skipped without a row, so the shown list can be shorter than the data.
     */
    override fun buildModels(data: List<AdapterItem>?) {
        data?.forEach {
            when (it.typeId) {
                TYPE_LEAGUE_TITLE -> {
                    leagueTitle {
                        // typeId is a String, so + concatenates: a title with id 7 and round 3
                        // gets the id TYPE_LEAGUE_TITLE73. Adding round keeps one league shown for
                        // several rounds apart, and Epoxy's diffing uses these ids to match models
                        // between rebuilds.
                        id(it.typeId + it.id + it.round)
                        title(it.name)
                        round(it.round)
                        imageUrl(it.imageUrl)
                        leagueId(it.id)
                        // Inside the model builder this is the model, so the qualified
                        // this@MatchesController is needed to reach the controller's listener; the
                        // click passes the league id, title and image URL read back from the
                        // clicked model.
                        this.onLeagueClick { model, _, _, _ ->
                            this@MatchesController.listener.onLeagueClick(
                                model.leagueId,
                                model.title,
                                model.imageUrl
                            )
                        }
                    }
                }
                TYPE_MATCH_BOTTOM -> {
                    matchInfoBottom {
                        // Match ids are typeId plus the item id, so one match under two different
                        // layout types stays distinct, while item ids must be unique within a
                        // single layout type.
                        id(it.typeId + it.id)
                        fId(it.id)
                        home(it.homeTeamName)
                        away(it.awayTeamName)
                        scoreHome(it.homeScore)
                        scoreAway(it.awayScore)
                        homePenaltyWin(it.homePenaltyWin)
                        awayPenaltyWin(it.awayPenaltyWin)
                        resultDescription(it.resultDescription)
                        date(it.date)
                        statusId(it.statusId)
                        screeType(it.screenType)
                        // The payload set here is what all three click handlers hand to the
                        // listener, read back through model.payload() when the click happens.
                        payload(it.payload)
                        role(it.role)
                        stadium(it.stadium)
                        statusDrawableId(it.statusDrawableId)
                        timerColor(it.timerColor)
                        this.onItemClick { model, _, _, _ ->
                            this@MatchesController.listener.onItemClick(model.payload())
                        }
                        this.onPinClick { model, _, _, _ ->
                            this@MatchesController.listener.onPinClick(model.payload())
                        }
                        this.onStatusClick { model, _, _, _ ->
                            this@MatchesController.listener.onStatusClick(model.payload())
                        }
                    }
                }
                TYPE_MATCH_MIDDLE -> {
                    // Same fields and click wiring as the bottom layout; only the model type
                    // differs, which picks a different row view.
                    matchInfoMiddle {
                        id(it.typeId + it.id)
                        fId(it.id)
                        home(it.homeTeamName)
                        away(it.awayTeamName)
                        scoreHome(it.homeScore)
                        scoreAway(it.awayScore)
                        homePenaltyWin(it.homePenaltyWin)
                        awayPenaltyWin(it.awayPenaltyWin)
                        resultDescription(it.resultDescription)
                        date(it.date)
                        statusId(it.statusId)
                        screeType(it.screenType)
                        payload(it.payload)
                        role(it.role)
                        stadium(it.stadium)
                        statusDrawableId(it.statusDrawableId)
                        timerColor(it.timerColor)
                        this.onItemClick { model, _, _, _ ->
                            this@MatchesController.listener.onItemClick(model.payload())
                        }
                        this.onPinClick { model, _, _, _ ->
                            this@MatchesController.listener.onPinClick(model.payload())
                        }
                        this.onStatusClick { model, _, _, _ ->
                            this@MatchesController.listener.onStatusClick(model.payload())
                        }
                    }
                }
                TYPE_MATCH_TOP -> {
                    // Same fields and click wiring as the other match layouts.
                    matchInfoTop {
                        id(it.typeId + it.id)
                        fId(it.id)
                        home(it.homeTeamName)
                        away(it.awayTeamName)
                        scoreHome(it.homeScore)
                        scoreAway(it.awayScore)
                        homePenaltyWin(it.homePenaltyWin)
                        awayPenaltyWin(it.awayPenaltyWin)
                        resultDescription(it.resultDescription)
                        date(it.date)
                        statusId(it.statusId)
                        screeType(it.screenType)
                        payload(it.payload)
                        role(it.role)
                        stadium(it.stadium)
                        statusDrawableId(it.statusDrawableId)
                        timerColor(it.timerColor)
                        this.onItemClick { model, _, _, _ ->
                            this@MatchesController.listener.onItemClick(model.payload())
                        }
                        this.onPinClick { model, _, _, _ ->
                            this@MatchesController.listener.onPinClick(model.payload())
                        }
                        this.onStatusClick { model, _, _, _ ->
                            this@MatchesController.listener.onStatusClick(model.payload())
                        }
                    }
                }
                TYPE_MATCH_SINGLE_BOTTOM -> {
                    // Same fields and click wiring as the other match layouts.
                    matchInfoSingleBottom {
                        id(it.typeId + it.id)
                        fId(it.id)
                        home(it.homeTeamName)
                        away(it.awayTeamName)
                        scoreHome(it.homeScore)
                        scoreAway(it.awayScore)
                        homePenaltyWin(it.homePenaltyWin)
                        awayPenaltyWin(it.awayPenaltyWin)
                        resultDescription(it.resultDescription)
                        date(it.date)
                        statusId(it.statusId)
                        screeType(it.screenType)
                        payload(it.payload)
                        role(it.role)
                        stadium(it.stadium)
                        statusDrawableId(it.statusDrawableId)
                        timerColor(it.timerColor)
                        this.onItemClick { model, _, _, _ ->
                            this@MatchesController.listener.onItemClick(model.payload())
                        }
                        this.onPinClick { model, _, _, _ ->
                            this@MatchesController.listener.onPinClick(model.payload())
                        }
                        this.onStatusClick { model, _, _, _ ->
                            this@MatchesController.listener.onStatusClick(model.payload())
                        }
                    }
                }
            }
        }
    }
}

/**
 * buildModels compares AdapterItem.typeId against these exact strings, so data using any other
 * value produces no row.
 */
const val TYPE_MATCH_TOP = "TYPE_MATCH_INFO_TOP"
const val TYPE_MATCH_MIDDLE = "TYPE_MATCH_INFO_MIDDLE"
const val TYPE_MATCH_BOTTOM = "TYPE_MATCH_INFO_BOTTOM"
const val TYPE_MATCH_SINGLE_BOTTOM = "TYPE_MATCH_INFO_SINGLE_BOTTOM"
const val TYPE_LEAGUE_TITLE = "TYPE_LEAGUE_TITLE"

const val RESULT_WIN = "W"
const val RESULT_LOSE = "L"
const val RESULT_DRAW = "D"

const val TEAM_HOME = "H"
const val TEAM_AWAY = "A"
