/*
 * Describes one list row whose type selects its kind; omitted fields default to empty text or -1.
 */
package de.fennotix.calendar.calendar_item.controller

import de.fennotix.calendar.R

data class AdapterItem(
    val type: String,
    val subType: String = "",
    val id: Long = -1,
    val time: String = "",
    val title: String = "",
    val subtitle: String = "",
    val chipBackground: Int = R.drawable.blue_eyes_rounded
)
