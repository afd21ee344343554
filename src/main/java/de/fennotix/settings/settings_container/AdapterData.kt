/*
 * Carries the settings entries to onSubscribe, which stores them in adapterLiveData.
 */
package de.fennotix.settings.settings_container

import com.renvifen.papercut.view_model.Data

import de.fennotix.settings.settings_container.controller.AdapterItem

data class AdapterData(
    val list: List<AdapterItem>
) : Data()
