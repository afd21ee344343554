/*
 * Wraps a live validator result, which sets the mail error and the submit button state.
 */
package com.example.authorisation.forgot_password

import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult

data class ValidateData(var validateResult: ValidateResult) : Data()
