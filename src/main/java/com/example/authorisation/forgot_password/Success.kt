/*
 * Signals a successful reset request, which leads to a confirmation snack and a closed dialog.
 */
package com.example.authorisation.forgot_password

import com.renvifen.papercut.view_model.Data

object Success : Data()
