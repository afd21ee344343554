/*
 * Marker emitted when the number picker sheet should close.
 */
package de.fennotix.matches.number_picker

import com.renvifen.papercut.view_model.Data

object Dismiss : Data()
