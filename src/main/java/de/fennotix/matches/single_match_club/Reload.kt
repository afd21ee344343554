/*
 * Singleton Data value returned by the lineup mapper and the bus mapper.
 */
package de.fennotix.matches.single_match_club

import com.renvifen.papercut.view_model.Data

object Reload : Data()
