/*
 * Header and button state; actionButtonText's string resource switches the view model between edit
 * and save.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val title: String,
    val isSaveVisible: Boolean,
    val actionButtonText: Int,
    val fabVisible: Boolean,
    val isPdfVisible: Boolean,
    val isEditable: Boolean = true
): Data()
