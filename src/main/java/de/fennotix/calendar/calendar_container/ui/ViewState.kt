/*
 * Holds the screen title and the visibility flags for add and header.
 */
package de.fennotix.calendar.calendar_container.ui

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val title: String, val isAddVisible: Boolean, val isHeaderVisible: Boolean
) : Data()
