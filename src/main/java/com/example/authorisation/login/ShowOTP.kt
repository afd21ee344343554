/*
 * Signal, without data, that opens the OTP bottom sheet.
 */
package com.example.authorisation.login

import com.renvifen.papercut.view_model.Data

object ShowOTP : Data()
