/*
 * Holds whether the reason field is shown and which hint it carries.
 */
package de.fennotix.courses.transition_status_list

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val isReasonVisible: Boolean,
    val hint: String
) : Data()
