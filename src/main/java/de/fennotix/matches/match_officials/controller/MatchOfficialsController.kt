/*
 * Turns a list of AdapterItem rows into Epoxy models, one per item, choosing the row kind by
 * typeId and routing each row's clicks to the listener. Callers hand the list to this
 * TypedEpoxyController with setData, and Epoxy then runs buildModels with it. Items whose typeId
 * matches none of the three constants produce no row.
 */
package de.fennotix.matches.match_officials.controller

import com.airbnb.epoxy.TypedEpoxyController

import de.fennotix.matches.match_officials.view_holders.addAdditional
import de.fennotix.matches.match_officials.view_holders.copyFromPrevious
import de.fennotix.matches.match_officials.view_holders.matchOfficialItem

class MatchOfficialsController(val listener: MatchOfficialListener) : TypedEpoxyController<List<AdapterItem>>() {

    override fun buildModels(data: List<AdapterItem>?) {
        // A null list builds no models, so the list shows empty.
        data?.forEach {
            when (it.typeId) {
                TYPE_PLAYER_OFFICIAL -> {
                    matchOfficialItem {
                        // The item id serves both as the Epoxy model id and as the entityId
                        // reported on clicks. Model ids must be unique within one build, so each
                        // official row needs its own id.
                        id(it.id)
                        entityId(it.id)
                        label(it.label)
                        image(it.image)
                        name(it.name)
                        statusVisible(it.statusVisible)
                        statusIcon(it.statusIcon)
                        statusName(it.statusName)
                        actionIcon(it.actionIcon)
                        selectScreen(it.isSelectScreen)
                        colorId(it.textColor)
                        forceFuckingPlusButton(it.forceFuckingPlusButton)
                        // The id is read back from the bound model rather than captured from the
                        // loop item, so a click reports the entityId of the row actually clicked.
                        onActionClick { model, _, _, position ->
                            this@MatchOfficialsController.listener.onActionClick(position, model.entityId())

                        }
                        onItemClick { model, _, _, position ->
                            this@MatchOfficialsController.listener.onItemClick(position, model.entityId())
                        }
                    }
                }
                TYPE_ADD_ADDITIONAL -> {
                    addAdditional {
                        // Using the fixed typeId as the model id allows only one such row per
                        // build.
                        id(it.typeId)
                        onItemClick { _, _, _, _ ->
                            this@MatchOfficialsController.listener.addAdditionalOfficials()
                        }
                    }
                }
                TYPE_COPY_FROM_PREVIOUS -> {
                    copyFromPrevious {
                        id(it.typeId)
                        onItemClick { _, _, _, _ ->
                            this@MatchOfficialsController.listener.onCopyFromPreviousClick()
                        }
                    }
                }
            }
        }
    }
}
