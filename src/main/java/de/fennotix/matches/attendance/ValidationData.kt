/*
 * Carries a validator result, which onSubscribe stores as the current attendance validation.
 */
package de.fennotix.matches.attendance

import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult

data class ValidationData(val validateResult: ValidateResult) : Data()
