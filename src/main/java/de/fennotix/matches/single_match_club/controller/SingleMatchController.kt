/*
 * Turns a flat list of AdapterItem rows into Epoxy models for a club's match screen. It picks one
 * model class per type string and forwards taps to a SingleMatchListener along with the adapter
 * position. The data reaches buildModels through TypedEpoxyController, and isStickyHeader reads
 * the same list back through currentData, so both rely on adapter position equalling the item's
 * index. Most types come as a normal and a full-screen variant. Only the normal player rows and
 * the two label variants route a tap to onFullScreenClick.
 */
package de.fennotix.matches.single_match_club.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.matches.single_match_club.view_holders.ClubEventFullScreenModel_
import de.fennotix.matches.single_match_club.view_holders.ClubEventModel_
import de.fennotix.matches.single_match_club.view_holders.InfoTextModel_
import de.fennotix.matches.single_match_club.view_holders.KitsFullScreenModel_
import de.fennotix.matches.single_match_club.view_holders.KitsModel_
import de.fennotix.matches.single_match_club.view_holders.LabelFullScreenModel_
import de.fennotix.matches.single_match_club.view_holders.LabelModel_
import de.fennotix.matches.single_match_club.view_holders.TeamPlayerOfficialBottomModel_
import de.fennotix.matches.single_match_club.view_holders.TeamPlayerOfficialFullScreenBottomModel_
import de.fennotix.matches.single_match_club.view_holders.TeamPlayerOfficialFullScreenMiddleModel_
import de.fennotix.matches.single_match_club.view_holders.TeamPlayerOfficialMiddleModel_
import de.fennotix.matches.single_match_club.view_holders.TeamPlayerOfficialSingleBottomFullScreenModel_
import de.fennotix.matches.single_match_club.view_holders.TeamPlayerOfficialSingleBottomModel_
import de.fennotix.matches.single_match_club.view_holders.TeamPlayerOfficialTopFullScreenModel_
import de.fennotix.matches.single_match_club.view_holders.TeamPlayerOfficialTopModel_

/**
 * Built as LabelModel_ keyed by the item's name and reported as a sticky header. The value must
 * stay equal to the literals compared in buildModels and isStickyHeader, since those use strings
 * rather than this constant.
 */
const val TYPE_LABEL = "TYPE_LABEL"
/**
 * Built as InfoTextModel_ with only a title. The id joins type and id, so an item with id 5 gets
 * "TYPE_LABEL_TEXT5".
 */
const val TYPE_LABEL_TEXT = "TYPE_LABEL_TEXT"
/**
 * Built as KitsModel_ from the two SVG strings. The model id is the type string itself, so a
 * second kit row of this type would repeat an id.
 */
const val TYPE_KIT = "TYPE_KIT"
/**
 * Mapped to TeamPlayerOfficialSingleBottomModel_ with all card, substitution and scoring fields.
 * Item, image and pl taps are each wired to the listener.
 */
const val TYPE_ITEM_SINGLE_TOP = "TYPE_ITEM_SINGLE_TOP"
/**
 * Mapped to TeamPlayerOfficialBottomModel_. A tap on the image goes to onFullScreenClick.
 */
const val TYPE_ITEM_BOTTOM = "TYPE_ITEM_BOTTOM"
/**
 * Mapped to TeamPlayerOfficialTopModel_, with the same fields and callbacks as the other normal
 * player rows.
 */
const val TYPE_ITEM_TOP = "TYPE_ITEM_TOP"
/**
 * Mapped to TeamPlayerOfficialMiddleModel_, with the same fields and callbacks as the other normal
 * player rows.
 */
const val TYPE_ITEM_MIDDLE = "TYPE_ITEM_MIDDLE"
/**
 * Built as LabelFullScreenModel_ with the same setters as TYPE_LABEL. It is also reported as a
 * sticky header.
 */
const val TYPE_FULL_LABEL = "TYPE_FULL_LABEL"
/**
 * Built as KitsFullScreenModel_. Its type-string id differs from TYPE_KIT's, so both kit rows can
 * sit in one list.
 */
const val TYPE_FULL_KIT = "TYPE_FULL_KIT"
/**
 * Mapped to TeamPlayerOfficialSingleBottomFullScreenModel_. It has no image callback, so it never
 * calls onFullScreenClick.
 */
const val TYPE_FULL_ITEM_SINGLE_TOP = "TYPE_FULL_ITEM_SINGLE_TOP"
/**
 * Mapped to TeamPlayerOfficialFullScreenBottomModel_, with item and pl callbacks only.
 */
const val TYPE_FULL_ITEM_BOTTOM = "TYPE_FULL_ITEM_BOTTOM"
/**
 * Mapped to TeamPlayerOfficialTopFullScreenModel_, with item and pl callbacks only.
 */
const val TYPE_FULL_ITEM_TOP = "TYPE_FULL_ITEM_TOP"
/**
 * Mapped to TeamPlayerOfficialFullScreenMiddleModel_, with item and pl callbacks only.
 */
const val TYPE_FULL_ITEM_MIDDLE = "TYPE_FULL_ITEM_MIDDLE"
/**
 * Built as ClubEventModel_, taking name as the title plus the subtitle, and taps go to
 * onClubEventClick. The model id is item.id, the same number space the player rows use.
 */
const val TYPE_CLUB_EVENT = "TYPE_CLUB_EVENT"
/**
 * Built as ClubEventFullScreenModel_ with the same title, subtitle and click wiring as
 * TYPE_CLUB_EVENT.
 */
const val TYPE_FULL_CLUB_EVENT = "TYPE_FULL_CLUB_EVENT"

/**
 * Displays the information interface of a club in a particular match.
 */
class SingleMatchController (

    val listener: SingleMatchListener

) : TypedEpoxyController<List<AdapterItem>>() {

    /**
     * Epoxy asks this for an adapter position to decide whether that row sticks to the top, and
     * only label rows do. The position is used directly as an index into the data list. That lines
     * up only while every item has a type buildModels handles: each handled type adds exactly one
     * model, while any other type adds none and shifts every later row.
     */
    override fun isStickyHeader(position: Int): Boolean {
        // currentData is null until data has been set. The safe calls then yield an empty type,
        // which matches neither label, so no row is sticky.
        val itemType = currentData?.get(position)?.type ?: ""
        // These literals equal TYPE_FULL_LABEL and TYPE_LABEL. Changing either constant's value
        // without changing this line would stop that header from sticking.
        return itemType == "TYPE_FULL_LABEL" || itemType == "TYPE_LABEL"
    }

    /**
     * Runs for each new data set and rebuilds the whole model list in data order; Epoxy then diffs
     * it against the previous build by model id, so ids must not repeat within one build. A null
     * list adds no models. Each branch copies the fields it needs onto a fresh model and registers
     * it with add.
     */
    override fun buildModels(data: List<AdapterItem>?) {

        // Each item yields at most one model. A matching type adds one, and a type not listed
        // falls through the when, which has no else, and adds nothing. Every click lambda ignores
        // model and views and passes only the fourth argument, the adapter position, to the
        // listener. The receiver must therefore map that position back to its list the same way
        // isStickyHeader does.
        data?.forEach { item ->
            when (item.type) {

                "TYPE_CLUB_EVENT" -> ClubEventModel_()
                    .id(item.id)
                    .title(item.name)
                    .subtitle(item.subtitle)
                    .onClick { _, _, _, i ->
                        listener.onClubEventClick(i)
                    }
                    .let { add(it) }

                "TYPE_LABEL_TEXT" -> InfoTextModel_()
                    .id("${item.type}${item.id}")
                    .title(item.name)
                    .let { add(it) }

                "TYPE_FULL_ITEM_SINGLE_TOP" -> TeamPlayerOfficialSingleBottomFullScreenModel_()
                    .id(item.id)
                    .name(item.name)
                    .role(item.role)
                    .number(item.number)
                    .imageUrl(item.imageUrl)
                    .yellowCard(item.yellowCard)
                    .redCard(item.redCard)
                    .secYellowCard(item.secYellowCard)
                    .orangeCard(item.orangeCard)
                    .secOrangeCard(item.secOrangeCard)
                    .subIn(item.subIn)
                    .subOut(item.subOut)
                    .goals(item.goals)
                    .autoGoals(item.autoGoals)
                    .penalties(item.penalties)
                    .missedPenalties(item.missedPenalties)
                    .sixMeters(item.sixMeters)
                    .tenMeters(item.tenMeters)
                    .pl(item.pl)
                    .onClick { _, _, _, i ->
                        listener.onItemClick(i)
                    }
                    .onPlClick { _, _, _, i ->
                        listener.onPlClick(i)
                    }
                    .let { add(it) }

                "TYPE_ITEM_TOP" -> TeamPlayerOfficialTopModel_()
                    .id(item.id)
                    .name(item.name)
                    .role(item.role)
                    .number(item.number)
                    .imageUrl(item.imageUrl)
                    .yellowCard(item.yellowCard)
                    .redCard(item.redCard)
                    .secYellowCard(item.secYellowCard)
                    .orangeCard(item.orangeCard)
                    .secOrangeCard(item.secOrangeCard)
                    .subIn(item.subIn)
                    .subOut(item.subOut)
                    .goals(item.goals)
                    .autoGoals(item.autoGoals)
                    .penalties(item.penalties)
                    .missedPenalties(item.missedPenalties)
                    .sixMeters(item.sixMeters)
                    .tenMeters(item.tenMeters)
                    .pl(item.pl)
                    .onClick { _, _, _, i ->
                        listener.onItemClick(i)
                    }
                    .onImageClick { _, _, _, i ->
                        listener.onFullScreenClick(i)
                    }
                    .onPlClick { _, _, _, i ->
                        listener.onPlClick(i)
                    }
                    .let { add(it) }

                "TYPE_FULL_KIT" -> KitsFullScreenModel_()
                    .id(item.type)
                    .playerSVG(item.playerSVG)
                    .goalkeeperSVG(item.goalkeeperSVG)
                    .let { add(it) }

                "TYPE_ITEM_BOTTOM" -> TeamPlayerOfficialBottomModel_()
                    .id(item.id)
                    .name(item.name)
                    .role(item.role)
                    .number(item.number)
                    .imageUrl(item.imageUrl)
                    .yellowCard(item.yellowCard)
                    .redCard(item.redCard)
                    .secYellowCard(item.secYellowCard)
                    .orangeCard(item.orangeCard)
                    .secOrangeCard(item.secOrangeCard)
                    .subIn(item.subIn)
                    .subOut(item.subOut)
                    .goals(item.goals)
                    .autoGoals(item.autoGoals)
                    .penalties(item.penalties)
                    .missedPenalties(item.missedPenalties)
                    .sixMeters(item.sixMeters)
                    .tenMeters(item.tenMeters)
                    .pl(item.pl)
                    .onClick { _, _, _, i ->
                        listener.onItemClick(i)
                    }
                    .onImageClick { _, _, _, i ->
                        listener.onFullScreenClick(i)
                    }
                    .onPlClick { _, _, _, i ->
                        listener.onPlClick(i)
                    }
                    .let { add(it) }

                "TYPE_ITEM_MIDDLE" -> TeamPlayerOfficialMiddleModel_()
                    .id(item.id)
                    .name(item.name)
                    .role(item.role)
                    .number(item.number)
                    .imageUrl(item.imageUrl)
                    .yellowCard(item.yellowCard)
                    .redCard(item.redCard)
                    .secYellowCard(item.secYellowCard)
                    .orangeCard(item.orangeCard)
                    .secOrangeCard(item.secOrangeCard)
                    .subIn(item.subIn)
                    .subOut(item.subOut)
                    .goals(item.goals)
                    .autoGoals(item.autoGoals)
                    .penalties(item.penalties)
                    .missedPenalties(item.missedPenalties)
                    .sixMeters(item.sixMeters)
                    .tenMeters(item.tenMeters)
                    .pl(item.pl)
                    .onClick { _, _, _, i ->
                        listener.onItemClick(i)
                    }
                    .onImageClick { _, _, _, i ->
                        listener.onFullScreenClick(i)
                    }
                    .onPlClick { _, _, _, i ->
                        listener.onPlClick(i)
                    }
                    .let { add(it) }

                "TYPE_FULL_ITEM_BOTTOM" -> TeamPlayerOfficialFullScreenBottomModel_()
                    .id(item.id)
                    .name(item.name)
                    .role(item.role)
                    .number(item.number)
                    .imageUrl(item.imageUrl)
                    .yellowCard(item.yellowCard)
                    .redCard(item.redCard)
                    .secYellowCard(item.secYellowCard)
                    .orangeCard(item.orangeCard)
                    .secOrangeCard(item.secOrangeCard)
                    .subIn(item.subIn)
                    .subOut(item.subOut)
                    .goals(item.goals)
                    .autoGoals(item.autoGoals)
                    .penalties(item.penalties)
                    .missedPenalties(item.missedPenalties)
                    .sixMeters(item.sixMeters)
                    .tenMeters(item.tenMeters)
                    .pl(item.pl)
                    .onClick { _, _, _, i ->
                        listener.onItemClick(i)
                    }
                    .onPlClick { _, _, _, i ->
                        listener.onPlClick(i)
                    }
                    .let { add(it) }

                "TYPE_FULL_CLUB_EVENT" -> ClubEventFullScreenModel_()
                    .id(item.id)
                    .title(item.name)
                    .subtitle(item.subtitle)
                    .onClick { _, _, _, i ->
                        listener.onClubEventClick(i)
                    }
                    .let { add(it) }

                "TYPE_KIT" -> KitsModel_()
                    .id(item.type)
                    .playerSVG(item.playerSVG)
                    .goalkeeperSVG(item.goalkeeperSVG)
                    .let { add(it) }

                "TYPE_FULL_ITEM_TOP" -> TeamPlayerOfficialTopFullScreenModel_()
                    .id(item.id)
                    .name(item.name)
                    .role(item.role)
                    .number(item.number)
                    .imageUrl(item.imageUrl)
                    .yellowCard(item.yellowCard)
                    .redCard(item.redCard)
                    .secYellowCard(item.secYellowCard)
                    .orangeCard(item.orangeCard)
                    .secOrangeCard(item.secOrangeCard)
                    .subIn(item.subIn)
                    .subOut(item.subOut)
                    .goals(item.goals)
                    .autoGoals(item.autoGoals)
                    .penalties(item.penalties)
                    .missedPenalties(item.missedPenalties)
                    .sixMeters(item.sixMeters)
                    .tenMeters(item.tenMeters)
                    .pl(item.pl)
                    .onClick { _, _, _, i ->
                        listener.onItemClick(i)
                    }
                    .onPlClick { _, _, _, i ->
                        listener.onPlClick(i)
                    }
                    .let { add(it) }

                "TYPE_FULL_ITEM_MIDDLE" -> TeamPlayerOfficialFullScreenMiddleModel_()
                    .id(item.id)
                    .name(item.name)
                    .role(item.role)
                    .number(item.number)
                    .imageUrl(item.imageUrl)
                    .yellowCard(item.yellowCard)
                    .redCard(item.redCard)
                    .secYellowCard(item.secYellowCard)
                    .orangeCard(item.orangeCard)
                    .secOrangeCard(item.secOrangeCard)
                    .subIn(item.subIn)
                    .subOut(item.subOut)
                    .goals(item.goals)
                    .autoGoals(item.autoGoals)
                    .penalties(item.penalties)
                    .missedPenalties(item.missedPenalties)
                    .sixMeters(item.sixMeters)
                    .tenMeters(item.tenMeters)
                    .pl(item.pl)
                    .onClick { _, _, _, i ->
                        listener.onItemClick(i)
                    }
                    .onPlClick { _, _, _, i ->
                        listener.onPlClick(i)
                    }
                    .let { add(it) }

                "TYPE_LABEL" -> LabelModel_()
                    .id(item.name)
                    .title(item.name)
                    .imageSrc(item.imageSrc)
                    .editLabel(item.role)
                    .fullScreenButtonVisible(item.isFullScreenButtonVisible)
                    .addButtonVisible(item.addButtonVisible)
                    .onClick { _, _, _, i ->
                        listener.onLabelClick(i)
                    }
                    .onFullScreen { _, _, _, i ->
                        listener.onFullScreenClick(i)
                    }
                    .let { add(it) }

                "TYPE_FULL_LABEL" -> LabelFullScreenModel_()
                    .id(item.name)
                    .title(item.name)
                    .editLabel(item.role)
                    .imageSrc(item.imageSrc)
                    .addButtonVisible(item.addButtonVisible)
                    .fullScreenButtonVisible(item.isFullScreenButtonVisible)
                    .onClick { _, _, _, i ->
                        listener.onLabelClick(i)
                    }
                    .onFullScreen { _, _, _, i ->
                        listener.onFullScreenClick(i)
                    }
                    .let { add(it) }

                "TYPE_ITEM_SINGLE_TOP" -> TeamPlayerOfficialSingleBottomModel_()
                    .id(item.id)
                    .name(item.name)
                    .role(item.role)
                    .number(item.number)
                    .imageUrl(item.imageUrl)
                    .yellowCard(item.yellowCard)
                    .redCard(item.redCard)
                    .secYellowCard(item.secYellowCard)
                    .orangeCard(item.orangeCard)
                    .secOrangeCard(item.secOrangeCard)
                    .subIn(item.subIn)
                    .subOut(item.subOut)
                    .goals(item.goals)
                    .autoGoals(item.autoGoals)
                    .penalties(item.penalties)
                    .missedPenalties(item.missedPenalties)
                    .sixMeters(item.sixMeters)
                    .tenMeters(item.tenMeters)
                    .pl(item.pl)
                    .onClick { _, _, _, i ->
                        listener.onItemClick(i)
                    }
                    .onImageClick { _, _, _, i ->
                        listener.onFullScreenClick(i)
                    }
                    .onPlClick { _, _, _, i ->
                        listener.onPlClick(i)
                    }
                    .let { add(it) }

            }

        }

    }

}
