/*
 * Turns a list of AdapterItem rows into Epoxy models, one per item, picking the model by the
 * item's type string. setData on the controller triggers buildModels.
 */
package de.fennotix.settings.settings_container.controller

import com.airbnb.epoxy.TypedEpoxyController
import de.fennotix.settings.view_models.profileInformation
import de.fennotix.settings.view_models.settingItem
import de.fennotix.settings.view_models.settingNews
import de.fennotix.settings.view_models.settingsLabel

class SettingsController(
    val listener: SettingsControllerListener
) : TypedEpoxyController<List<AdapterItem>>() {
    override fun buildModels(data: List<AdapterItem>?) {

        // A null list builds nothing, and an item whose type matches none of the four constants
        // gets no model.
        data?.forEach { item ->
            when (item.type) {
                TYPE_SETTINGS_ITEM -> {
                    settingItem {
                        // Joining type and id keeps rows of different kinds that share an id
                        // apart, e.g. TYPE_LABEL plus 7 gives TYPE_LABEL7.
                        id(item.type + item.id)
                        title(item.label)
                        number(item.number)
                        clickable(item.isClickable)
                        // The fourth lambda argument is the clicked model's adapter position,
                        // passed on unchanged.
                        onClick { _, _, _, i -> this@SettingsController.listener.onItemClick(i) }
                    }
                }
                TYPE_NEWS_ITEM -> {
                    settingNews {
                        id(item.type + item.id)
                        title(item.label)
                        date(item.date)
                        clickable(item.isClickable)
                        onClick { _, _, _, i -> this@SettingsController.listener.onItemClick(i) }
                    }
                }
                TYPE_LABEL -> {
                    settingsLabel {
                        id(item.type + item.id)
                        title(item.label)
                    }
                }

                // Label and profile rows set no click handler.
                TYPE_PROFILE_INFORMATION -> {
                    profileInformation {
                        id(item.type + item.id)
                        label(item.label)
                        profileUrl(item.profilePhoto)
                        profileName(item.profileName)
                        userRoles(item.userRoles)

                    }
                }

            }
        }


    }
}
