/*
 * Holds the display strings for one match official: name, role, number and image URL.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data

data class OfficialsViewState(
    val officialName: String,
    val officialRole: String,
    val officialNumber: String,
    val officialImageUrl: String
) : Data()
