/*
 * Holds one row of the officials list as plain values: typeId picks which row kind the controller
 * builds, and defaults fill fields that a row kind does not use.
 */
package de.fennotix.matches.match_officials.controller

import com.renvifen.api.models.Official

import de.fennotix.matches.R

data class AdapterItem(
        val typeId: String,
        val id: Long = -1,
        val label: String = "",
        val image: String = "",
        val name: String = "",
        val statusVisible: Boolean = false,
        val statusIcon: Int = -1,
        val statusName: String = "",
        val actionIcon: Int = -1,
        val isSelectScreen: Boolean = false,
        val personId: Long = -1,
        val deletionId: Long = -1,
        var textColor: Int = R.color.white,
        var payload: Official? = null,
        val forceFuckingPlusButton: Boolean = false
)
