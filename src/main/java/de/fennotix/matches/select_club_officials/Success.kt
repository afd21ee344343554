package de.fennotix.matches.select_club_officials

import com.renvifen.papercut.view_model.Data

/**
 * Marker data with no fields, signalling a completed action.
 */
object Success : Data()
