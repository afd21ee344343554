/*
 * Carries the validated OTP code from the login stream to onSubscribe handling.
 */
package com.example.authorisation.otp

import com.renvifen.papercut.view_model.Data

data class OTPLoginCode(val code: String) : Data()
