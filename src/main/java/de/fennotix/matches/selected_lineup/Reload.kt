/*
 * Marker data that makes the selected-lineup view model reload its lineup.
 */
package de.fennotix.matches.selected_lineup

import com.renvifen.papercut.view_model.Data

object Reload : Data()
