/*
 * Holds the ready-built list of AdapterItem rows as one Data emission.
 */
package de.fennotix.settings.news_guides

import com.renvifen.papercut.view_model.Data

import de.fennotix.settings.settings_container.controller.AdapterItem

data class AdapterData(
    val list: List<AdapterItem>
) : Data()
