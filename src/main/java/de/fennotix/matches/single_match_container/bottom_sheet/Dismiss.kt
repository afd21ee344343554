/*
 * Singleton event that tells the view model to close the bottom sheet.
 */
package de.fennotix.matches.single_match_container.bottom_sheet

import com.renvifen.papercut.view_model.Data

object Dismiss : Data()
