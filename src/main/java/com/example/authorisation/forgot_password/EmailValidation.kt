/*
 * Carries a mail-field error result built from a failed password-reset response.
 */
package com.example.authorisation.forgot_password

import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult

data class EmailValidation(val validateResult: ValidateResult) : Data()
