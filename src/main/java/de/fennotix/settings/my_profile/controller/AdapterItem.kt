/*
 * Describes one list row: type chooses which model the controller builds, and the other fields
 * fill that model.
 */
package de.fennotix.settings.my_profile.controller

import de.fennotix.settings.R
import de.fennotix.settings.my_profile.ProfileData

data class AdapterItem(
    val type: String,
    val id: String = "",
    val label: String = "",
    var list: List<ProfileData> = listOf(),
    var expandDrawableId: Int = R.drawable.ic_arrow_up
)
