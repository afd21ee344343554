/*
 * Builds one licenceItem Epoxy model per AdapterItem, keyed by its id, and passes each row's PDF
 * download click to the listener.
 */
package com.rentanex.licences.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.rentanex.licences.views_models.licenceItem

class LicencesController(
    val listener: LicencesListener
) : TypedEpoxyController<List<AdapterItem>>() {
    override fun buildModels(data: List<AdapterItem>?) {
        // A null list builds no models, so the list shows nothing.
        data?.let { data ->
            data.forEach {
                licenceItem {
                    id(it.id)
                    title(it.title)
                    date(it.date)
                    diplomaVisible(it.isDiplomaVisible)
                    status(it.status)
                    chipColor(it.chipColor)
                    loadingStateDiploma(it.isDiplomaLoading)
                    // Only the last callback argument, the clicked adapter position, reaches the
                    // listener, so it must map the position back to its own row.
                    onPdfDownload { _, _, _, position ->
                        this@LicencesController.listener.onPdfDownload(position)
                    }
                }
            }
        }
    }
}
