/*
 * Combines an availability and the unavailability types into one Pair, the input type
 * ViewStateMapper takes. JvmSuppressWildcards keeps wildcards out of the JVM signatures of the
 * List and Pair types.
 */
package de.fennotix.availability.availability_container

import com.renvifen.api_common.models.SingleAvailability
import com.renvifen.api_common.models.UnavailabilityType

object AvailabilityPairMapper: (
    SingleAvailability,
    @JvmSuppressWildcards List<UnavailabilityType>
) -> @JvmSuppressWildcards Pair<SingleAvailability, List<UnavailabilityType>> {
    override fun invoke(
        availability: SingleAvailability,
        unavailabilityTypes: List<UnavailabilityType>
    ) = availability to unavailabilityTypes
}
