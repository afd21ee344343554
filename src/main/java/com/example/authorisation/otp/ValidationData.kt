/*
 * Wraps a validator result so it can pass through onSubscribe as Data.
 */
package com.example.authorisation.otp

import com.renvifen.papercut.view_model.Data
import com.renvifen.validators.ValidateResult

data class ValidationData(val validateResult: ValidateResult) : Data()
