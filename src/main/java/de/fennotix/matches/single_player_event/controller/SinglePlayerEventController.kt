/*
 * Turns a list of AdapterItem into Epoxy rows. Each item's type picks one of four row models (top,
 * single bottom, bottom or middle), and its title, subtitle, image and time are copied onto that
 * model. A click on any row sends only the row's adapter position to the SinglePlayerEventListener
 * given at construction. Data arrives through TypedEpoxyController's setData, which then calls
 * buildModels.
 */
package de.fennotix.matches.single_player_event.controller

import android.view.View

import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController

import de.fennotix.matches.single_player_event.view_holders.SinglePlayerEventBottomHolder
import de.fennotix.matches.single_player_event.view_holders.SinglePlayerEventBottomModel_
import de.fennotix.matches.single_player_event.view_holders.SinglePlayerEventMiddleHolder
import de.fennotix.matches.single_player_event.view_holders.SinglePlayerEventMiddleModel_
import de.fennotix.matches.single_player_event.view_holders.SinglePlayerEventSingleBottomHolder
import de.fennotix.matches.single_player_event.view_holders.SinglePlayerEventSingleBottomModel_
import de.fennotix.matches.single_player_event.view_holders.SinglePlayerEventTopHolder
import de.fennotix.matches.single_player_event.view_holders.SinglePlayerEventTopModel_
import de.fennotix.matches.single_player_event.view_holders.singlePlayerEventBottom
import de.fennotix.matches.single_player_event.view_holders.singlePlayerEventMiddle
import de.fennotix.matches.single_player_event.view_holders.singlePlayerEventSingleBottom
import de.fennotix.matches.single_player_event.view_holders.singlePlayerEventTop

/**
 * One listener serves all four row kinds, and each row's click handler calls it.
 */
class SinglePlayerEventController(val listener: SinglePlayerEventListener): TypedEpoxyController<List<AdapterItem>>() {

    /**
     * A null list builds no models. Items are emitted in list order, so the adapter order follows
     * the input.
     */
    override fun buildModels(data: List<AdapterItem>?) {
        data?.forEach {
            // The when has no else, so an item whose type matches none of the four constants gets
            // no row.
            when(it.type) {
                TYPE_SINGLE_PLAYER_EVENT_TOP -> {
                    singlePlayerEventTop {
                        // Epoxy diffs models across builds by this id, so it must stay stable for
                        // an item and differ between rows. Type and id are joined with no
                        // separator, so type "x" and id 12 give "x12".
                        id("${it.type}${it.id}")
                        title(it.title)
                        subtitle(it.subtitle)
                        eventImage(it.eventImage)
                        time(it.time)
                        // This listener is created again on every build. It ignores the model and
                        // the views and passes on only the position.
                        onItemClick(object: OnModelClickListener<SinglePlayerEventTopModel_, SinglePlayerEventTopHolder> {
                            override fun onClick(
                                model: SinglePlayerEventTopModel_,
                                parentView: SinglePlayerEventTopHolder,
                                clickedView: View,
                                position: Int
                            ) {
                                // The qualified this reaches the controller's listener from inside
                                // the anonymous object and the builder lambda. The position is an
                                // adapter index, and it equals the index in data only if every
                                // earlier item matched a branch. For the list [unmatched, A, B], B
                                // reports position 1.
                                this@SinglePlayerEventController.listener.onItemClick(position)
                            }
                        })
                    }
                }
                // Same binding and click forwarding as the top row, but it builds the
                // single-bottom model.
                TYPE_SINGLE_PLAYER_EVENT_SINGLE_BOTTOM -> {
                    singlePlayerEventSingleBottom {
                        id("${it.type}${it.id}")
                        title(it.title)
                        subtitle(it.subtitle)
                        eventImage(it.eventImage)
                        time(it.time)
                        onItemClick(object: OnModelClickListener<SinglePlayerEventSingleBottomModel_, SinglePlayerEventSingleBottomHolder> {
                            override fun onClick(
                                model: SinglePlayerEventSingleBottomModel_,
                                parentView: SinglePlayerEventSingleBottomHolder,
                                clickedView: View,
                                position: Int
                            ) {
                                this@SinglePlayerEventController.listener.onItemClick(position)
                            }
                        })
                    }
                }
                // The bottom row sets the same fields; only the generated model and holder types
                // differ.
                TYPE_SINGLE_PLAYER_EVENT_BOTTOM -> {
                    singlePlayerEventBottom {
                        id("${it.type}${it.id}")
                        title(it.title)
                        subtitle(it.subtitle)
                        eventImage(it.eventImage)
                        time(it.time)
                        onItemClick(object: OnModelClickListener<SinglePlayerEventBottomModel_, SinglePlayerEventBottomHolder> {
                            override fun onClick(
                                model: SinglePlayerEventBottomModel_,
                                parentView: SinglePlayerEventBottomHolder,
                                clickedView: View,
                                position: Int
                            ) {
                                this@SinglePlayerEventController.listener.onItemClick(position)
                            }
                        })
                    }
                }
                // The middle row is the last type handled here. Any new row kind needs its own
                // branch, or its items are left out.
                TYPE_SINGLE_PLAYER_EVENT_MIDDLE -> {
                    singlePlayerEventMiddle {
                        id("${it.type}${it.id}")
                        title(it.title)
                        subtitle(it.subtitle)
                        eventImage(it.eventImage)
                        time(it.time)
                        onItemClick(object: OnModelClickListener<SinglePlayerEventMiddleModel_, SinglePlayerEventMiddleHolder> {
                            override fun onClick(
                                model: SinglePlayerEventMiddleModel_,
                                parentView: SinglePlayerEventMiddleHolder,
                                clickedView: View,
                                position: Int
                            ) {
                                this@SinglePlayerEventController.listener.onItemClick(position)
                            }
                        })
                    }
                }
            }
        }
    }
}
