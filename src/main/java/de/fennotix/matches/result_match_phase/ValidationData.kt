/*
 * Wraps one field's validation result for routing through onSubscribe.
 */
package de.fennotix.matches.result_match_phase

import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult

data class ValidationData(val validateResult: ValidateResult) : Data()
