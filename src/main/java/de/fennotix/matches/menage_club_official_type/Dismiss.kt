/*
 * Data event with no fields that signals the dialog should close.
 */
package de.fennotix.matches.menage_club_official_type

import com.renvifen.papercut.view_model.Data

object Dismiss : Data()
