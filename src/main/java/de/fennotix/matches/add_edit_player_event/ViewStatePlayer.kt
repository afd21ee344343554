/*
 * Carries a player's display fields as Data built with true; only name and image can be
 * reassigned.
 */
package de.fennotix.matches.add_edit_player_event

import com.renvifen.papercut.view_model.Data

data class ViewStatePlayer(
    val title: String,
    var name: String,
    var image: String,
    val number: String,
    val isDeleteVisible: Boolean): Data(true)
