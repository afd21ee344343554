/*
 * Bus payload pairing a player id with the entered shirt-number text.
 */
package de.fennotix.matches.player_number

import com.renvifen.papercut.view_model.Data

data class ShirtNumber(
    val id: Long,
    val number: String
): Data()
