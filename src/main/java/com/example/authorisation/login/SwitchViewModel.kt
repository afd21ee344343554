/*
 * Whether the live/demo switch is enabled, set from the pager scroll state.
 */
package com.example.authorisation.login

import com.renvifen.papercut.view_model.Data

data class SwitchViewModel(var isEnabled: Boolean) : Data()
