/*
 * Holds one list row: an id, display text and source Event.
 */
package de.fennotix.matches.club_event_list.controller

import com.renvifen.api.models.Event

data class AdapterItem(
    val id: Long,
    val event: String,
    val payload: Event
)
