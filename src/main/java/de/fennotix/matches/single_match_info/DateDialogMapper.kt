/*
 * Maps a date click to ShowDateDialog, which opens the date picker.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data

object DateDialogMapper : (Unit) -> Data {

    override fun invoke(unit: Unit): Data {
        return ShowDateDialog
    }
}
