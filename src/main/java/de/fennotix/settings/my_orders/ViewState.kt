/*
 * Screen state for the orders list; only showX is mutable, and search text changes toggle it.
 */
package de.fennotix.settings.my_orders

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val workspaceError: Boolean,
    val text: String,
    var showX: Boolean,
) : Data()
