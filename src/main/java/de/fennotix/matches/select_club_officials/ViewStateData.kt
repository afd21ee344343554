package de.fennotix.matches.select_club_officials

import com.renvifen.papercut.view_model.Data

/**
 * Carries only the screen title shown in tvTitle.
 */
data class ViewStateData(
    val title: String
) : Data()
