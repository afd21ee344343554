/*
 * Tells whether the calendar has no entries, for the empty-state layout.
 */
package de.fennotix.calendar.calendar_container.ui

import com.renvifen.papercut.view_model.Data

data class CalendarStateData(
    var isEmpty: Boolean
): Data()
