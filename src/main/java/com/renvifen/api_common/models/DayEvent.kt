/*
 * Holds one event's raw date and time strings beside ready-made display strings; only type can be
 * reassigned.
 */
package com.renvifen.api_common.models

data class DayEvent(
    val id:Long,
    var type:String?,
    val dateFrom:String?,
    val dateTo:String?,
    val timeFrom:String?,
    val timeTo:String?,
    val displayDescription:String?,
    val displayDateRange:String?,
    val displayDaysInWeek:String?,
    val displayTimeRange:String?,
    val color:String?
)
