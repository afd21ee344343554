/*
 * Wraps a reason validation result for ChangeStatusVM to post to reasonResult.
 */
package de.fennotix.matches.change_status

import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult

data class ValidateResultData(val validateResult: ValidateResult) : Data()
