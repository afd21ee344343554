/*
 * Holds a pending match count that ChangeStatusVM writes into the app cache.
 */
package de.fennotix.matches.change_status

import com.renvifen.papercut.view_model.Data

data class PendingState(val count: Int) : Data()
