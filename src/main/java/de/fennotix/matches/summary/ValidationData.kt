/*
 * Carries a validator result into onSubscribe, which stores it.
 */
package de.fennotix.matches.summary

import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult

data class ValidationData(val validateResult: ValidateResult): Data()
