/*
 * Holds the title and visibility flags for the comment add/edit screen; type and match phase
 * default to shown and enabled.
 */
package de.fennotix.matches.add_edit_comment

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val title: String,
    val isDeleteVisible: Boolean,
    val isMinuteVisible: Boolean,
    val isStoppageTineVisible: Boolean,
    val isImageVisible: Boolean,
    val isLinkVisible: Boolean,
    val isDescriptionVisible: Boolean,
    val isTypeVisible: Boolean = true,
    val isMatchPhaseEnabled: Boolean = true
) : Data(true)
