/*
 * Screen data that carries the list of registration rows to display.
 */
package de.fennotix.registrations.registrations

import com.renvifen.papercut.view_model.Data

import de.fennotix.registrations.controller.AdapterItem

data class AdapterData(
    val list: List<AdapterItem>
) : Data()
