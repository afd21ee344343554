/*
 * Sets out the calls for availability and unavailability: reading them by date range or id,
 * deleting, saving, and loading types and day configuration.
 */
package com.renvifen.api_common.interactors.availability

import com.renvifen.api_common.models.AvailabilityDays
import com.renvifen.api_common.models.DayEvent
import com.renvifen.api_common.models.SingleAvailability
import com.renvifen.api_common.models.UnavailabilityType

import io.reactivex.rxjava3.core.Observable

import retrofit2.Response

interface AvailabilityInteractor {

    /**
     * Both dates are passed on as strings, so the caller must supply them in whatever format the
     * backend expects.
     */
    fun getAvailabilityByDate(startDate: String, endDate: String): Observable<List<DayEvent>>

    fun getAvailabilityById(id: Long): Observable<SingleAvailability>

    /**
     * Returns the raw Retrofit response, so callers check the status code themselves.
     */
    fun deleteAvailabilityById(id: Long): Observable<Response<Void>>

    fun getUnavailabilityTypes(tenant: String): Observable<List<UnavailabilityType>>

    fun saveUnavailability(availability: SingleAvailability): Observable<SingleAvailability>

    fun getUnavailabilityDaysConfig(): Observable<List<AvailabilityDays>>

}
