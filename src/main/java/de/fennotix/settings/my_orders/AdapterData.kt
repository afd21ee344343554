/*
 * One loaded page of order rows with its page index; page 0 replaces the whole list.
 */
package de.fennotix.settings.my_orders

import com.renvifen.papercut.view_model.Data
import de.fennotix.settings.my_orders.controller.AdapterItem

data class AdapterData(
    var list: MutableList<AdapterItem>,
    val page: Int,
) : Data()
