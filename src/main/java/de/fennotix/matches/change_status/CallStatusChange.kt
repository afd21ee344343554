/*
 * Carries a mapped status request that ChangeStatusVM.onSubscribe pushes into saveStatusPublisher.
 */
package de.fennotix.matches.change_status

import com.renvifen.api_common.models.StatusToApi
import com.renvifen.papercut.view_model.Data

data class CallStatusChange(val statusToApi: StatusToApi) : Data()
