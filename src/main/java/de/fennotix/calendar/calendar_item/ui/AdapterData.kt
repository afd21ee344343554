/*
 * Holds the weekday header names and the day cells for one calendar grid.
 */
package de.fennotix.calendar.calendar_item.ui

import com.renvifen.papercut.view_model.Data

data class AdapterData(val dayNames: List<String>, val dayList: List<Day>) : Data()
