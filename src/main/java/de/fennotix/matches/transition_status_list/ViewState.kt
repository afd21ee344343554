/*
 * Data holding whether the reason field is visible and its hint text.
 */
package de.fennotix.matches.transition_status_list

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val isReasonVisible: Boolean,
    val hint: String
) : Data()
