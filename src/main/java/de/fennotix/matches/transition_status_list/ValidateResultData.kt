/*
 * Wraps a validators ValidateResult so it can travel as Data.
 */
package de.fennotix.matches.transition_status_list

import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult

data class ValidateResultData(
    val validateResult: ValidateResult
) : Data()
