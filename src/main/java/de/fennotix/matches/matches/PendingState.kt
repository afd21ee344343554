/*
 * Carries a pending count as Data, passing true to the Data constructor.
 */
package de.fennotix.matches.matches

import com.renvifen.papercut.view_model.Data

data class PendingState(val count: Int) : Data(true)
