/*
 * Implements the availability contract by handing every call straight to RestInterface. It has no
 * state beyond that reference and adds no caching, retries or error mapping, so backend errors
 * reach subscribers unchanged.
 */
package com.renvifen.api_common.interactors.availability

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.models.AvailabilityDays
import com.renvifen.api_common.models.DayEvent
import com.renvifen.api_common.models.SingleAvailability
import com.renvifen.api_common.models.UnavailabilityType

import io.reactivex.rxjava3.core.Observable

import retrofit2.Response

class AvailabilityInteractorImpl(
    val restInterface: RestInterface
) : AvailabilityInteractor {

    override fun getAvailabilityByDate(startDate: String, endDate: String): Observable<List<DayEvent>> {
        return restInterface.getAvailabilityByDate(startDate, endDate)
    }

    override fun getAvailabilityById(id: Long): Observable<SingleAvailability> {
        return restInterface.getAvailabilityById(id)
    }

    override fun deleteAvailabilityById(id: Long): Observable<Response<Void>> {
        // Response<Void> carries only the status and headers. Success must be judged with the
        // response's own status check, not from a body.
        return restInterface.deleteAvailabilityById(id)
    }

    override fun getUnavailabilityTypes(tenant: String): Observable<List<UnavailabilityType>> {
        // The tenant value is forwarded unchanged. It is the only call here that takes a tenant
        // explicitly.
        return restInterface.getUnavailabilityTypes(tenant)
    }

    override fun saveUnavailability(availability: SingleAvailability): Observable<SingleAvailability> {
        return restInterface.saveUnavailability(availability)
    }

    override fun getUnavailabilityDaysConfig(): Observable<List<AvailabilityDays>> {
        // Read through property syntax instead of a method call, unlike the other delegations. It
        // still returns the RestInterface observable directly.
        return restInterface.unavailabilityDaysConfig
    }

}
