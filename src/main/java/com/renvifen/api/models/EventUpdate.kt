/*
 * Holds one match event update; every property is nullable, clock values are strings, and only
 * stoppageTime is a var, so it alone can change after construction.
 */
package com.renvifen.api.models

data class EventUpdate(
    val id: Long?,
    val minute: String?,
    val second: String?,
    val minuteTotal: String?,
    var stoppageTime: String?,
    val outsideMatchPhase: OutsideMatchPhase?,
    val matchPhase: MatchPhasesType?,
    val type: TypeUpdate?,
    val subType: Type?,
    val notes: String?,
    val displayMinute: String?,
    val relatedMatchRole: Type?,
    val orderNumber: String?,
    val matchRole: MatchRole?
)
