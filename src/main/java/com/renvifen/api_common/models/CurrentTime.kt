package com.renvifen.api_common.models

/**
 * Current match clock: the minute and the stoppage time added to it.
 */
data class CurrentTime(
    var minute: Int?,
    var stoppageTime: Int?
)
