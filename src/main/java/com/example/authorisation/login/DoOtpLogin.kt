/*
 * Result carrying an entered OTP code, which LoginVM feeds back into login.
 */
package com.example.authorisation.login

import com.renvifen.papercut.view_model.Data

data class DoOtpLogin(val code: String) : Data()
