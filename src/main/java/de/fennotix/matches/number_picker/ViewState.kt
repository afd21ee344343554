package de.fennotix.matches.number_picker

import com.renvifen.papercut.view_model.Data

/**
 * Title and hint shown in the sheet, built from the label passed in.
 */
data class ViewState(
    val label: String,
    val hint: String
) : Data()
