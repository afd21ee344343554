/*
 * Data wrapper around one ValidateResult, compared by that result because it is a data class.
 */
package de.fennotix.availability.availability_container

import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult

data class ValidationData(val validateResult: ValidateResult): Data()
