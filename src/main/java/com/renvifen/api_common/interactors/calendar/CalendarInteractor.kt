/*
 * Sets out the contract for loading every calendar event within a start and end range.
 */
package com.renvifen.api_common.interactors.calendar

import com.renvifen.api_common.models.DayEventLong

import io.reactivex.rxjava3.core.Observable

interface CalendarInteractor {

    fun getAllEventsByDate(start: String, end: String): Observable<List<DayEventLong>>

}
