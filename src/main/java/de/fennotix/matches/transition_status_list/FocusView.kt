/*
 * Data carrying the integer id of the view to focus.
 */
package de.fennotix.matches.transition_status_list

import com.renvifen.papercut.view_model.Data

data class FocusView(
    val viewId: Int
) : Data()
