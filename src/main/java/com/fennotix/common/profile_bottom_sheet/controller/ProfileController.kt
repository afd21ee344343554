/*
 * Turns a list of AdapterItem values into one Epoxy profile model per item, and passes row taps to
 * its listener as adapter positions.
 */
package com.fennotix.common.profile_bottom_sheet.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.fennotix.common.profile_bottom_sheet.view_holders.profile

class ProfileController(val listener: ProfileControllerListener) : TypedEpoxyController<List<AdapterItem>>() {
    override fun buildModels(data: List<AdapterItem>?) {
        // A null list adds no models, so the list shows empty.
        data?.forEach { item ->
            profile {
                // The parts are joined with no separator; for example, id 1, userSettingId 2 and
                // roles "A" give "12A".
                id("${item.id}${item.userSettingId}${item.roles}")
                selected(item.selected)
                showRestRoles(item.showRestRoles)
                title(item.title)
                roles(item.roles)
                restRoles(item.restRoles)
                url(item.url)
                onClickListener { _, _, _, position ->
                    this@ProfileController.listener.onItemClick(position)
                }
            }
        }

    }
}
