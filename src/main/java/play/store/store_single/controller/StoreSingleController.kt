/*
 * Turns the single-item rows into Epoxy models, choosing a header, pricing or label model from
 * each row's type string.
 */
package play.store.store_single.controller

import com.airbnb.epoxy.TypedEpoxyController
import play.store.view_holder.singleHeader
import play.store.view_holder.singleLabel
import play.store.view_holder.singlePricing

class StoreSingleController : TypedEpoxyController<List<AdapterItem>>() {

    /**
     * Null data builds no models, and a row with an unmatched type produces no model.
     */
    override fun buildModels(data: List<AdapterItem>?) {
        data?.forEach {
            when (it.type) {
                SINGLE_HEADER -> {
                    singleHeader {
                        // The id joins row id and type, so the header and label rows, both with id
                        // -1, still get distinct ids.
                        id(it.id.toString() + it.type)
                        title(it.title)
                        description(it.description)
                        productUrl(it.productUrl)
                    }
                }
                SINGLE_PRICING -> {
                    singlePricing {
                        id(it.id.toString() + it.type)
                        title(it.title)
                        price(it.price)
                        validFrom(it.validFrom)
                        validFromVisible(it.isValidFromVisible)
                        validToVisible(it.isValidToVisible)
                        validTo(it.validTo)
                        quantity(it.quantity)
                    }
                }
                SINGLE_LABEL -> {
                    singleLabel {
                        id(it.id.toString() + it.type)
                    }
                }
            }
        }
    }

}

/**
 * These values must match the type literals that createAdapterData writes, or the rows render
 * nothing.
 */
const val SINGLE_HEADER = "SINGLE_HEADER"
const val SINGLE_PRICING = "SINGLE_PRICING"
const val SINGLE_LABEL = "SINGLE_LABEL"
