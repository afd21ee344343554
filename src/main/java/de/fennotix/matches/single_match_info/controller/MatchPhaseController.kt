/*
 * Turns a list of AdapterItem rows into Epoxy models, with a header model or a fully bound item
 * model per row, and sends each item's click callbacks to the supplied MatchPhaseListener along
 * with the adapter position.
 */
package de.fennotix.matches.single_match_info.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.matches.R
import de.fennotix.matches.single_match_info.view_holders.MatchPhaseHeaderModel_
import de.fennotix.matches.single_match_info.view_holders.MatchPhaseItemModel_

/**
 * Compared against AdapterItem.typeId; any other typeId, including HOLDER_TYPE_ITEM, builds an
 * item model.
 */
const val HOLDER_TYPE_HEADER = "HOLDER_TYPE_HEADER"
const val HOLDER_TYPE_ITEM = "HOLDER_TYPE_ITEM"

class MatchPhaseController(val listener: MatchPhaseListener) :
    TypedEpoxyController<List<AdapterItem>>() {

    override fun buildModels(data: List<AdapterItem>?) {
        // Null data builds no models.
        data?.forEach { item ->
            if (item.typeId == HOLDER_TYPE_HEADER)
                // The model id joins typeId and id, so a header and an item sharing numeric id 3
                // still get distinct ids, "HOLDER_TYPE_HEADER3" and "HOLDER_TYPE_ITEM3".
                MatchPhaseHeaderModel_()
                    .id(item.typeId + item.id)
                    .addTo(this)
            else
                MatchPhaseItemModel_()
                    .id(item.typeId + item.id)
                    .label(item.label)
                    .backgroundId(item.backgroundId)
                    .start(item.start)
                    .end(item.end)
                    .st(item.st)
                    .result(item.result)
                    .onTimeClick { model, _, view, position ->
                        listener.onTimeClick(
                            position,
                            view.id == R.id.tvStart
                        )
                    }
                    .onSTClick { model, _, view, position ->
                        listener.onSTClick(position, view.id == R.id.tvStart)
                    }
                    .onResultClick { model, _, view, position ->
                        listener.onResultClick(position)
                    }
                    .addTo(this)
        }
    }
}
