/*
 * Wraps one validator result for a single text field.
 */
package de.fennotix.matches.result

import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult

data class ValidationData(
  val validateResult : ValidateResult
) : Data()
