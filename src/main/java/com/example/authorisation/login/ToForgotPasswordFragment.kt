/*
 * Signal, without data, that opens the forgot-password bottom sheet.
 */
package com.example.authorisation.login

import com.renvifen.papercut.view_model.Data

object ToForgotPasswordFragment : Data()
