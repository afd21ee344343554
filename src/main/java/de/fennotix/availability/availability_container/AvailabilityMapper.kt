/*
 * Wraps a list of day configurations in a SingleAvailability whose daysConfig is that list,
 * leaving the other fields at their defaults.
 */
package de.fennotix.availability.availability_container

import com.renvifen.api_common.models.AvailabilityDays
import com.renvifen.api_common.models.SingleAvailability

object AvailabilityMapper : (List<AvailabilityDays>) -> SingleAvailability {
    override fun invoke(list: List<AvailabilityDays>) = SingleAvailability(daysConfig = list)
}
