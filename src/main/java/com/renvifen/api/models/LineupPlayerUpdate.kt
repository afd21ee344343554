/*
 * Pairs a registration id with the lineup properties to apply.
 */
package com.renvifen.api.models

data class LineupPlayerUpdate(
    val registrationId: Long,
    val lineupProperties: LineupProperties
)
