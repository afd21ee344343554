/*
 * View state carrying one mutable string, value, that the screen displays.
 */
package de.fennotix.matches.add_edit_player_event

import com.renvifen.papercut.view_model.Data

data class OccurranceViewState(
    var value: String,
) : Data()
