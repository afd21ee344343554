/*
 * Holds one availability or unavailability entry for a person; every field is nullable, which lets
 * the secondary constructors build partial records.
 */
package com.renvifen.api_common.models

data class SingleAvailability(
    val id: Long?,
    val dateFrom: String?,
    val dateTo: String?,
    val timeFrom: String?,
    val timeTo: String?,
    val personId: Long?,
    val unavailabilityType: UnavailabilityType?,
    val daysConfig: List<AvailabilityDays>?,
    val description: String?,
){
    /**
     * Builds an instance with all nine fields null.
     */
    constructor(): this(
        null,null,
        null,null,
        null,null,
        null,null,
        null
    )
    /**
     * Sets only daysConfig and leaves the other eight fields null.
     */
    constructor(daysConfig: List<AvailabilityDays>?): this(
        null,null,
        null,null,
        null,null,
        null,
        daysConfig, null
    )
}
