/*
 * Holds minutes, seconds and stoppage as reassignable strings; equality compares all three.
 */
package de.fennotix.matches.add_edit_player_event

import com.renvifen.papercut.view_model.Data

data class ViewState(var minutes: String, var seconds: String, var stoppage: String ): Data()
