/*
 * Holds optional match summary text plus a visibility flag, visible by default.
 */
package com.renvifen.api.models

data class Summary(
    val matchSummary: String?,
    var isVisible: Boolean = true
)
