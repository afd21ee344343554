/*
 * A single shared Data instance with no fields, built with Data's no-argument constructor.
 */
package de.fennotix.matches.add_edit_player_event

import com.renvifen.papercut.view_model.Data

object Success: Data()
