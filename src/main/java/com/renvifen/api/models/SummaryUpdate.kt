/*
 * Carries new match summary text, which here may not be null.
 */
package com.renvifen.api.models

data class SummaryUpdate(
    val matchSummary: String

)
