/*
 * Signals that other screens should be notified through the bus.
 */
package de.fennotix.matches.match_officials

import com.renvifen.papercut.view_model.Data

object RefreshBus : Data()
