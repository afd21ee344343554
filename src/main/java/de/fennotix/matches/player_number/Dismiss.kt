/*
 * Marker Data value signalling that the player number sheet should close.
 */
package de.fennotix.matches.player_number

import com.renvifen.papercut.view_model.Data

object Dismiss: Data()
