/*
 * Loads calendar events for a range by forwarding both bounds unchanged to RestInterface.
 */
package com.renvifen.api_common.interactors.calendar

import com.renvifen.api_common.RestInterface
import com.renvifen.api_common.models.DayEventLong

import io.reactivex.rxjava3.core.Observable

class CalendarInteractorImpl(
    val restInterface: RestInterface
) : CalendarInteractor {

    override fun getAllEventsByDate(start: String, end: String): Observable<List<DayEventLong>> {
        // The bounds are passed through as strings with no validation or reformatting.
        return restInterface.getAllEventsByDate(start, end)
    }

}
