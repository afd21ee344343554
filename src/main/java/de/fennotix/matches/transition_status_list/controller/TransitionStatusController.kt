/*
 * Turns the list of AdapterItem into Epoxy rows and routes each row's click to the listener with
 * that row's TransitionStatus.
 */
package de.fennotix.matches.transition_status_list.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.matches.transition_status_list.view_holders.TransitionStatusItemModel_

class TransitionStatusController(val listener: TransitionChangeStatusListener) : TypedEpoxyController<List<AdapterItem>>() {

    override fun buildModels(data: List<AdapterItem>?) {

        // A null list builds no rows. Each model id joins id and name as strings, so id 7 with
        // name "Open" gives "7Open".
        data?.forEach { status ->
            TransitionStatusItemModel_()
                .id(status.id.toString() + status.name)
                .status(status.name)
                .selected(status.selected)
                .payload(status.payLoad)
                .onStatusClick { model, _, _, _ ->
                    listener.onStatusClick(model.payload()!!)
                }
                .addTo(this)
        }
    }
}
