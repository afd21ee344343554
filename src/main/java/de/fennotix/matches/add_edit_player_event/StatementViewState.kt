/*
 * Wraps one mutable statement string as Data; equality compares that text.
 */
package de.fennotix.matches.add_edit_player_event

import com.renvifen.papercut.view_model.Data

data class StatementViewState(var statement: String): Data()
