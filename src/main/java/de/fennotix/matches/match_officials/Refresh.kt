/*
 * Signals that the officials list should be loaded again, for the stored match.
 */
package de.fennotix.matches.match_officials

import com.renvifen.papercut.view_model.Data

object Refresh : Data()
