/*
 * Mutable dialog state: the title text and whether login is enabled.
 */
package com.example.authorisation.otp

import com.renvifen.papercut.view_model.Data

data class ViewState(
    var isLoginEnabled: Boolean,
    var title: String,
) : Data()
