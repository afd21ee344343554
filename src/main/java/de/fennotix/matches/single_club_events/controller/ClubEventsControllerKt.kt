/*
 * Holds the type strings that ClubEventsController matches on AdapterItem.type.
 */
@file:JvmName("ClubEventsControllerKt")

package de.fennotix.matches.single_club_events.controller

const val TYPE_CLUB_EVENT_LABEL: String = "TYPE_CLUB_EVENT_LABEL"
const val TYPE_CLUB_EVENT_ITEM: String = "TYPE_CLUB_EVENT_ITEM"
