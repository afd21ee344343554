/*
 * Renders the status rows with Epoxy, building one StatusItemModel_ per AdapterItem with its name,
 * icon, selection and payload. Taps return the payload Status to the listener. A null list builds
 * no models, and row ids join id and name, so id 7 named Done gives 7Done.
 */
package de.fennotix.matches.change_status.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.matches.change_status.view_holders.StatusItemModelBuilder
import de.fennotix.matches.change_status.view_holders.StatusItemModel_

class ChangeStatusController(val listener: ChangeStatusListener) :
    TypedEpoxyController<List<AdapterItem>?>() {
    override fun buildModels(data: List<AdapterItem>?) {
        data?.forEach {
            StatusItemModel_()
                .id("${it.id}${it.name}")
                .status(it.name)
                .statusId(it.statusId)
                .selected(it.selected)
                .payload(it.payLoad)
                .onStatusClick { model, _, _, _ ->
                    (listener.onStatusClick(model.payload()!!))
                }.addTo(this)
        }
    }
}
