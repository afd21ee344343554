/*
 * Data carrying the integer id of the view to remove focus from.
 */
package de.fennotix.matches.transition_status_list

import com.renvifen.papercut.view_model.Data

data class RemoveFocus(
    val viewId: Int
) : Data()
