/*
 * Data record holding what the bottom sheet renders; most fields are var, and only isPl is
 * nullable.
 */
package de.fennotix.matches.single_lineup_player

import com.renvifen.papercut.view_model.Data

internal data class ViewData(
    val name: String,
    val image: String,
    var number: String,
    var isGk: Boolean,
    var isCp: Boolean,
    var isSl: Boolean,
    var isPl: Boolean?,
    val isPlayedVisible: Boolean,
    var isPlReadOnly: Boolean,
    var isEnabled: Boolean
): Data()
