/*
 * Whether the reason field shows, and its hint text; ChangeStatusVM compares that hint to pick
 * optional handling.
 */
package de.fennotix.matches.change_status

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val isReasonVisible: Boolean,
    val hint: String
) : Data()
