/*
 * Data pairing a target status string with the StatusTransitionUpdate it applies to.
 */
package de.fennotix.matches.transition_status_list

import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.papercut.view_model.Data

data class CallTransactionStatusChange(
    val toStatus: String,
    val statusTransactionUpdate: StatusTransitionUpdate
) : Data()
