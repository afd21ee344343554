/*
 * Data wrapping one ValidateResult; equality and hashing follow that result.
 */
package de.fennotix.matches.add_edit_comment

import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult

data class ValidationData(val validateResult: ValidateResult) : Data()
