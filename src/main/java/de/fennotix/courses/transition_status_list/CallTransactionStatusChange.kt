/*
 * Pairs the chosen status name with its update request, for the save step to forward.
 */
package de.fennotix.courses.transition_status_list

import com.renvifen.api.models.StatusTransitionUpdate
import com.renvifen.papercut.view_model.Data

data class CallTransactionStatusChange(
    val toStatus: String,
    val statusTransactionUpdate: StatusTransitionUpdate
) : Data()
