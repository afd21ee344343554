/*
 * Data value carrying one Int position, with no range check here.
 */
package de.fennotix.matches.single_match_club

import com.renvifen.papercut.view_model.Data

data class ScrollTo(val position: Int): Data()
