/*
 * Turns a list of AdapterItem rows into Epoxy models and sends row clicks to the listener with the
 * clicked layout position. Each call to setData rebuilds the models from the new list.
 */
package de.fennotix.settings.my_profile.controller

import com.airbnb.epoxy.TypedEpoxyController

import de.fennotix.settings.view_models.MyProfileModel_
import de.fennotix.settings.view_models.SettingItemModel_

class MyProfileController(
    private val listener: MyProfileListener
) : TypedEpoxyController<List<AdapterItem>?>() {

    override fun buildModels(data: List<AdapterItem>?) {
        // Null data builds no models, and a row whose type matches neither string is skipped.
        data?.forEach {
            when (it.type) {
                TYPE_MY_PROFILE_HOLDER -> add(MyProfileModel_().apply {
                    // Joining type and id keeps model ids apart across types; for example, type
                    // TYPE_SETTINGS_ITEM with id 3 gives TYPE_SETTINGS_ITEM3.
                    id(it.type + it.id)
                    itemList(it.list)
                    expandDrawableId(it.expandDrawableId)
                    onExpandClick { _, _, _, position -> this@MyProfileController.listener.onExpandClick(position) }
                })

                "TYPE_SETTINGS_ITEM" -> add(SettingItemModel_().apply {
                    id(it.type + it.id)
                    title(it.label)
                    onClick { _, _, _, pos -> this@MyProfileController.listener.onItemClick(pos) }
                })
            }
        }
    }

}

const val TYPE_MY_PROFILE_HOLDER = "TYPE_MY_PROFILE_HOLDER"
