/*
 * Turns a list of AdapterItem rows into Epoxy models and forwards each row tap to a
 * TransitionChangeStatusListener.
 */
package de.fennotix.courses.transition_status_list.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.courses.transition_status_list.view_holders.courseTransitionStatusItem

class TransitionStatusController(val listener: TransitionChangeStatusListener) :
    TypedEpoxyController<List<AdapterItem>>() {
    override fun buildModels(data: List<AdapterItem>?) {
        // A null list builds no rows.
        data?.forEach {

            courseTransitionStatusItem {
                // The model id joins the numeric id and the name, so id 5 with name "Open" gives
                // "5Open", and rows that share an id but differ in name stay distinct.
                id(it.id.toString() + it.name)
                status(it.name)
                selected(it.selected)
                payload(it.payLoad)
                onStatusClick { model, viewHolder, view, position ->
                    this@TransitionStatusController.listener.onStatusClick(model.payload()!!)
                }
            }
        }
    }
}
