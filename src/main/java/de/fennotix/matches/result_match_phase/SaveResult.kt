/*
 * Wraps a result update so that onSubscribe can start a save.
 */
package de.fennotix.matches.result_match_phase

import com.renvifen.api.models.ResultUpdate
import com.renvifen.papercut.view_model.Data

data class SaveResult(
    val resultUpdate: ResultUpdate
) : Data()
