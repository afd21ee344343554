/*
 * Wraps a ValidateResult in a Data subclass for view-model state.
 */
package de.fennotix.courses.transition_status_list

import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult

data class ValidateResultData(val validateResult: ValidateResult) : Data()
