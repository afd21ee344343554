/*
 * Builds one matchStatus row per AdapterItem and sends each row's action click to the listener.
 */
package de.fennotix.matches.menage_match_phases.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.matches.menage_match_phases.view_holders.matchStatus

class MenageMatchPhaseController(val listener: MenageMatchPhaseListener) :
    TypedEpoxyController<List<AdapterItem>>() {

    override fun buildModels(data: List<AdapterItem>?) {
        data?.forEach {
            matchStatus {
                // The key joins the item id with the phase type, so item 5 without a payload gives
                // "5null"; Epoxy hashes this string, so model.id() below is that hash, not it.id.
                id("${it.id}${it.payload?.type}")
                title(it.title)
                actionIcon(it.actionIcon)
                onActionClick { model, _, _, position ->
                    this@MenageMatchPhaseController.listener.onActionClick(position, model.id())
                }
            }
        }
    }
}
