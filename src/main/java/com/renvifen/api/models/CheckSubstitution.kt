/*
 * Tells whether to show a dialog, with its optional title and description.
 */
package com.renvifen.api.models

data class CheckSubstitution(
    val showDialog: Boolean,
    val title: String?,
    val description: String?
)
