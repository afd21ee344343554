/*
 * A row description for the event list: type picks the layout, and payload can carry an Event.
 */
package de.fennotix.matches.single_player_event.controller

import com.renvifen.api.models.Event

data class AdapterItem(
    var type: String,
    val id: Long,
    val title: String,
    val subtitle: String,
    val eventImage: Int,
    val time: String,
    val payload: Event? = null
)
