/*
 * Wraps the list of rows the screen shows as one view-model Data value.
 */
package de.fennotix.registrations.single_register

import com.renvifen.papercut.view_model.Data

data class AdapterData(
    val list: List<AdapterItem>
) : Data()
