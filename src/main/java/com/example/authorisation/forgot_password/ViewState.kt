/*
 * Holds whether the submit button is enabled, based on the current mail validation.
 */
package com.example.authorisation.forgot_password

import com.renvifen.papercut.view_model.Data

data class ViewState(val isButtonEnabled: Boolean) : Data()
