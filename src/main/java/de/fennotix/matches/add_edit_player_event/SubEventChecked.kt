/*
 * A single shared Data instance, constructed by passing true to Data.
 */
package de.fennotix.matches.add_edit_player_event

import com.renvifen.papercut.view_model.Data

object SubEventChecked: Data(true)
