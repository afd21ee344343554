/*
 * Row kinds matched against AdapterItem.type when the item controller builds models.
 */
@file:JvmName("CalendarControllerKt")

package de.fennotix.calendar.calendar_item.controller

const val TYPE_CALENDAR_ITEM = "TYPE_CALENDAR_ITEM"
const val TYPE_SECTION = "TYPE_SECTION"
