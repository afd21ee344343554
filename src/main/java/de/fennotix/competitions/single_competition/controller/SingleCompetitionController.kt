/*
 * Turns a list of AdapterItem rows into Epoxy models for a RecyclerView, picking one view per row
 * by its typeId string. Four match row kinds get the same team, score, date, status, payload and
 * role fields and the same two click callbacks. They differ only in which model builder, and so
 * which view, renders them. A loader row takes only an id, and a title row takes an id and a
 * title. Clicks go to the SingleCompetitionListener passed in, so the controller holds no state
 * beyond that listener and the data given to TypedEpoxyController.setData, which triggers
 * buildModels.
 */
package de.fennotix.competitions.single_competition.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.competitions.single_competition.view_holders.roleTitle
import de.fennotix.competitions.single_competition.view_holders.singleCompetitionBottom
import de.fennotix.competitions.single_competition.view_holders.singleCompetitionMiddle
import de.fennotix.competitions.single_competition.view_holders.singleCompetitionSingleBottom
import de.fennotix.competitions.single_competition.view_holders.singleCompetitionTop
import de.fennotix.competitions.view_holder.loader

class SingleCompetitionController(val listener: SingleCompetitionListener) :
    TypedEpoxyController<List<AdapterItem>>() {


    /**
     * Runs after each setData call and adds models in list order, so a row's place on screen
     * follows its AdapterItem's place in the list. A null list yields an empty screen. An item
     * whose typeId matches no branch is dropped without a model.
     */
    override fun buildModels(data: List<AdapterItem>?) {
        data?.forEach {
            when (it.typeId) {
                TYPE_SINGLE_COMPETITION_TOP -> {
                    singleCompetitionTop {
                        // The id joins typeId and item id into one string, so the same match can
                        // sit in different row kinds without their ids clashing. For example,
                        // typeId TYPE_SINGLE_COMPETITION_TOP with id 42 gives
                        // TYPE_SINGLE_COMPETITION_TOP42.
                        id(it.typeId + it.id)
                        home(it.homeTeamName)
                        away(it.awayTeamName)
                        scoreHome(it.homeScore)
                        scoreAway(it.awayScore)
                        homePenaltyWin(it.homePenaltyWin)
                        awayPenaltyWin(it.awayPenaltyWin)
                        resultDescription(it.resultDescription)
                        date(it.date)
                        screeType(it.screenType)
                        stadium(it.stadium)
                        statusDrawableId(it.statusDrawableId)
                        timerColor(it.timerColor)
                        payload(it.payload)
                        role(it.role)
                        // The fourth lambda argument is the adapter position, and that is what the
                        // listener receives. The qualified this reaches the controller's listener
                        // from inside the model builder.
                        onItemClick { _, _, _, i -> this@SingleCompetitionController.listener.onItemClick(i) }
                        // Reads the payload back from the clicked model instead of the loop item,
                        // so the match passed on is the one bound to that model.
                        onPinClick { model, _, _, _ -> this@SingleCompetitionController.listener.onPinClick(model.payload()) }
                    }
                }
                TYPE_SINGLE_COMPETITION_MIDDLE -> {
                    singleCompetitionMiddle {
                        id(it.typeId + it.id)
                        home(it.homeTeamName)
                        away(it.awayTeamName)
                        scoreHome(it.homeScore)
                        scoreAway(it.awayScore)
                        homePenaltyWin(it.homePenaltyWin)
                        awayPenaltyWin(it.awayPenaltyWin)
                        resultDescription(it.resultDescription)
                        date(it.date)
                        screeType(it.screenType)
                        stadium(it.stadium)
                        statusDrawableId(it.statusDrawableId)
                        timerColor(it.timerColor)
                        payload(it.payload)
                        role(it.role)
                        onItemClick { _, _, _, i -> this@SingleCompetitionController.listener.onItemClick(i) }
                        onPinClick { model, _, _, _ -> this@SingleCompetitionController.listener.onPinClick(model.payload()) }
                    }
                }
                TYPE_SINGLE_COMPETITION_BOTTOM -> {
                    singleCompetitionBottom {
                        id(it.typeId + it.id)
                        home(it.homeTeamName)
                        away(it.awayTeamName)
                        scoreHome(it.homeScore)
                        scoreAway(it.awayScore)
                        homePenaltyWin(it.homePenaltyWin)
                        awayPenaltyWin(it.awayPenaltyWin)
                        resultDescription(it.resultDescription)
                        date(it.date)
                        screeType(it.screenType)
                        stadium(it.stadium)
                        statusDrawableId(it.statusDrawableId)
                        timerColor(it.timerColor)
                        payload(it.payload)
                        role(it.role)
                        onItemClick { _, _, _, i -> this@SingleCompetitionController.listener.onItemClick(i) }
                        onPinClick { model, _, _, _ -> this@SingleCompetitionController.listener.onPinClick(model.payload()) }
                    }
                }
                TYPE_SINGLE_COMPETITION_SINGLE_BOTTOM -> {
                    singleCompetitionSingleBottom {
                        id(it.typeId + it.id)
                        home(it.homeTeamName)
                        away(it.awayTeamName)
                        scoreHome(it.homeScore)
                        scoreAway(it.awayScore)
                        homePenaltyWin(it.homePenaltyWin)
                        awayPenaltyWin(it.awayPenaltyWin)
                        resultDescription(it.resultDescription)
                        date(it.date)
                        screeType(it.screenType)
                        stadium(it.stadium)
                        statusDrawableId(it.statusDrawableId)
                        timerColor(it.timerColor)
                        payload(it.payload)
                        role(it.role)
                        onItemClick { _, _, _, i -> this@SingleCompetitionController.listener.onItemClick(i) }
                        onPinClick { model, _, _, _ -> this@SingleCompetitionController.listener.onPinClick(model.payload()) }
                    }
                }
                "TYPE_LOADER" -> {
                    loader {
                        // The loader's id is its typeId alone, with no item id appended.
                        id(it.typeId)
                    }
                }
                // Title rows show the item's name, and their id is built the same way as the match
                // rows' ids.
                TYPE_LEAGUE_TITLE -> {
                    roleTitle {
                        id(it.typeId + it.id)
                        title(it.name)
                    }
                }
            }
        }
    }
}
