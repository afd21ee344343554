/*
 * Turns a list of AdapterItem rows into Epoxy models for a player list, choosing one of eight row
 * layouts from each item's type string. The host passes a list to the TypedEpoxyController, which
 * calls buildModels. That method adds one model per recognised item in list order. Unselected rows
 * forward add and row clicks to the AvaiablePlayerListener, and selected rows forward remove,
 * number and the sl, pl, gk and cp clicks. Each callback passes the clicked row's adapter
 * position, not the item itself.
 */
package de.fennotix.matches.available_lineup.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.matches.available_lineup.view_holders.AvaiablePlayerBottomModule_
import de.fennotix.matches.available_lineup.view_holders.AvaiablePlayerMiddleModel_
import de.fennotix.matches.available_lineup.view_holders.AvaiablePlayerSingleBottomModel_
import de.fennotix.matches.available_lineup.view_holders.AvaiablePlayerTopModel_
import de.fennotix.matches.available_lineup.view_holders.SelectedAvaiablePlayerBottomModule_
import de.fennotix.matches.available_lineup.view_holders.SelectedAvaiablePlayerMiddleModel_
import de.fennotix.matches.available_lineup.view_holders.SelectedAvaiablePlayerSingleBottomModel_
import de.fennotix.matches.available_lineup.view_holders.SelectedAvaiablePlayerTopModel_

/**
 * Values compared against AdapterItem.type in buildModels. Top, middle and bottom pick the row
 * model for an item's place in a group, and the SELECTED variants pick the editable row layout.
 * The producer of the list must use exactly these strings, because matching is by string equality
 * and a misspelt type yields no row.
 */
const val TYPE_ITEM_BOTTOM = "TYPE_ITEM_BOTTOM"
const val TYPE_ITEM_MIDDLE = "TYPE_ITEM_MIDDLE"
const val TYPE_ITEM_SELECTED_BOTTOM = "TYPE_ITEM_SELECTED_BOTTOM"
const val TYPE_ITEM_SELECTED_MIDDLE = "TYPE_ITEM_SELECTED_MIDDLE"
const val TYPE_ITEM_SELECTED_SINGLE_TOP = "TYPE_ITEM_SELECTED_SINGLE_TOP"
const val TYPE_ITEM_SELECTED_TOP = "TYPE_ITEM_SELECTED_TOP"
const val TYPE_ITEM_SINGLE_TOP = "TYPE_ITEM_SINGLE_TOP"
const val TYPE_ITEM_TOP = "TYPE_ITEM_TOP"
const val TYPE_SELECTED = "SELECTED"

/**
 * The listener is held for the controller's lifetime and is captured by every click lambda built
 * in buildModels, so it receives events from all rows of every build.
 */
class AvaiablePlayersController(val listener: AvaiablePlayerListener)
    : TypedEpoxyController<List<AdapterItem>?>() {

    /**
     * Epoxy runs this on each setData call and replaces the previous models with the ones added
     * here. When data is null, the safe call skips the loop, so the list shows no rows at all.
     */
    override fun buildModels(data: List<AdapterItem>?) {
        // Models are added in iteration order, so rows appear in the same order as data. Adapter
        // positions equal indices in data only while every item has a handled type, because items
        // dropped by the else branch shift the positions of later rows.
        data?.forEach {
            // Any type not listed below, including TYPE_SELECTED, falls to the empty else branch
            // and adds no model for that item.
            when (it.type) {
                // This type is built with the single-bottom model class. The id joins the item id
                // and the type with no separator, so item 7 gets "7TYPE_ITEM_SINGLE_TOP". The same
                // player can therefore appear under two types with distinct ids. Two items sharing
                // both id and type would give duplicate Epoxy ids in one build.
                TYPE_ITEM_SINGLE_TOP -> {
                    AvaiablePlayerSingleBottomModel_()
                        .id("${it.id}${it.type}")
                        .name(it.name)
                        .colorId(it.textColor)
                        .number(it.number)
                        .onAddClick { _, _, _, i ->
                            listener.onAddClick(i);
                        }
                        .onClick { _, _, _, i -> listener.onPlayerClick(i) }
                        .addTo(this)
                }
                // Same wiring as the other unselected rows: name, number and text color are shown,
                // and both callbacks report the row's adapter position through the fourth lambda
                // parameter. The listener must map that position back to the list it passed in.
                TYPE_ITEM_TOP -> {
                    AvaiablePlayerTopModel_()
                        .id("${it.id}${it.type}")
                        .name(it.name)
                        .colorId(it.textColor)
                        .number(it.number)
                        .onAddClick { _, _, _, i ->
                            listener.onAddClick(i);
                        }
                        .onClick { _, _, _, i -> listener.onPlayerClick(i) }
                        .addTo(this)
                }

                // Only the model class differs from the top row, so a change to the unselected
                // bindings has to be repeated in all four unselected branches.
                TYPE_ITEM_MIDDLE -> {
                    AvaiablePlayerMiddleModel_()
                        .id("${it.id}${it.type}")
                        .name(it.name)
                        .colorId(it.textColor)
                        .number(it.number)
                        .onAddClick { _, _, _, i ->
                            listener.onAddClick(i);
                        }
                        .onClick { _, _, _, i -> listener.onPlayerClick(i) }
                        .addTo(this)
                }

                // Last row of an unselected group. It uses the bottom module class with the same
                // add and row-click callbacks as the other unselected rows.
                TYPE_ITEM_BOTTOM -> {
                    AvaiablePlayerBottomModule_()
                        .id("${it.id}${it.type}")
                        .name(it.name)
                        .colorId(it.textColor)
                        .number(it.number)
                        .onAddClick { _, _, _, i ->
                            listener.onAddClick(i);
                        }
                        .onClick { _, _, _, i -> listener.onPlayerClick(i) }
                        .addTo(this)
                }

                // Selected rows add the sl, pl, gk and cp values plus six callbacks: remove,
                // number and one per value. Each callback again passes the adapter position, and
                // there is no plain row click here, unlike the unselected rows.
                TYPE_ITEM_SELECTED_SINGLE_TOP -> {
                    SelectedAvaiablePlayerSingleBottomModel_()
                        .id("${it.id}${it.type}")
                        .name(it.name)
                        .number(it.number)
                        .sl(it.sl)
                        .pl(it.pl)
                        .gk(it.gk)
                        .cp(it.cp)
                        .colorId(it.textColor)
                        .onRemoveClick { _, _, _, i ->
                            listener.onRemoveClick(i);
                        }
                        .onNumberClick { _, _, _, i ->
                            listener.onNumberClick(i);
                        }
                        .onSlClick { _, _, _, i ->
                            listener.onSlClick(i);
                        }
                        .onPlClick { _, _, _, i ->
                            listener.onPlClick(i);
                        }
                        .onGkClick { _, _, _, i ->
                            listener.onGkClick(i);
                        }
                        .onCpClick { _, _, _, i ->
                            listener.onCpClick(i);
                        }
                        .addTo(this)
                }

                // Identical bindings to the other selected branches except for the model class. A
                // new selected field has to be added to all four selected branches.
                TYPE_ITEM_SELECTED_TOP -> {
                    SelectedAvaiablePlayerTopModel_()
                        .id("${it.id}${it.type}")
                        .name(it.name)
                        .number(it.number)
                        .sl(it.sl)
                        .pl(it.pl)
                        .gk(it.gk)
                        .cp(it.cp)
                        .colorId(it.textColor)
                        .onRemoveClick { _, _, _, i ->
                            listener.onRemoveClick(i);
                        }
                        .onNumberClick { _, _, _, i ->
                            listener.onNumberClick(i);
                        }
                        .onSlClick { _, _, _, i ->
                            listener.onSlClick(i);
                        }
                        .onPlClick { _, _, _, i ->
                            listener.onPlClick(i);
                        }
                        .onGkClick { _, _, _, i ->
                            listener.onGkClick(i);
                        }
                        .onCpClick { _, _, _, i ->
                            listener.onCpClick(i);
                        }
                        .addTo(this)
                }

                // Middle row of a selected group. Its id is again id plus type, so it never
                // collides with the same player's unselected row.
                TYPE_ITEM_SELECTED_MIDDLE -> {
                    SelectedAvaiablePlayerMiddleModel_()
                        .id("${it.id}${it.type}")
                        .name(it.name)
                        .number(it.number)
                        .sl(it.sl)
                        .pl(it.pl)
                        .gk(it.gk)
                        .cp(it.cp)
                        .colorId(it.textColor)
                        .onRemoveClick { _, _, _, i ->
                            listener.onRemoveClick(i);
                        }
                        .onNumberClick { _, _, _, i ->
                            listener.onNumberClick(i);
                        }
                        .onSlClick { _, _, _, i ->
                            listener.onSlClick(i);
                        }
                        .onPlClick { _, _, _, i ->
                            listener.onPlClick(i);
                        }
                        .onGkClick { _, _, _, i ->
                            listener.onGkClick(i);
                        }
                        .onCpClick { _, _, _, i ->
                            listener.onCpClick(i);
                        }
                        .addTo(this)
                }

                // Final selected variant. After this branch, the else arm silently skips any other
                // type.
                TYPE_ITEM_SELECTED_BOTTOM -> {
                    SelectedAvaiablePlayerBottomModule_()
                        .id("${it.id}${it.type}")
                        .name(it.name)
                        .number(it.number)
                        .sl(it.sl)
                        .pl(it.pl)
                        .gk(it.gk)
                        .cp(it.cp)
                        .colorId(it.textColor)
                        .onRemoveClick { _, _, _, i ->
                            listener.onRemoveClick(i);
                        }
                        .onNumberClick { _, _, _, i ->
                            listener.onNumberClick(i);
                        }
                        .onSlClick { _, _, _, i ->
                            listener.onSlClick(i);
                        }
                        .onPlClick { _, _, _, i ->
                            listener.onPlClick(i);
                        }
                        .onGkClick { _, _, _, i ->
                            listener.onGkClick(i);
                        }
                        .onCpClick { _, _, _, i ->
                            listener.onCpClick(i);
                        }
                        .addTo(this)
                }

                else -> {

                }

            }

        }
    }
}
