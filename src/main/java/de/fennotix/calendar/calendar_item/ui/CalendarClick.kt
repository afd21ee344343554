/*
 * Carries a clicked date as a string and is built with Data(true), unlike the sibling messages.
 */
package de.fennotix.calendar.calendar_item.ui

import com.renvifen.papercut.view_model.Data

data class CalendarClick(val date: String) : Data(true)
