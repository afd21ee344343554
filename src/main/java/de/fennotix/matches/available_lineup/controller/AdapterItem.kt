/*
 * One row of the lineup list: id, name, number, boolean flags, the Player payload, a packed color
 * int and a number lock.
 */
package de.fennotix.matches.available_lineup.controller

import androidx.annotation.ColorInt
import com.renvifen.api.models.Player

data class AdapterItem(var type: String = "",
                       var id: Long = -1,
                       var name: String = "",
                       var number: String = "",
                       var sl: Boolean,
                       var pl: Boolean?,
                       var gk: Boolean,
                       var cp: Boolean,
                       var payload: Player,
                       var flyingSubstitutions: Boolean,
                       @ColorInt var textColor: Int,
                       var lockNumber: Boolean)
