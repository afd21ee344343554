/*
 * One selectable status row: display name, icon drawable id, a mutable selected flag and the
 * source Status.
 */
package de.fennotix.matches.change_status.controller

import com.renvifen.api.models.Status

data class AdapterItem(
    var id: Long,
    val name: String,
    val statusId: Int,
    var selected: Boolean,
    val payLoad: Status
)
