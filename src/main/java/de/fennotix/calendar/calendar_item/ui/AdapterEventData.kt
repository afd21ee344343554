/*
 * Wraps the list of event adapter items, and the list can be reassigned in place.
 */
package de.fennotix.calendar.calendar_item.ui

import com.renvifen.papercut.view_model.Data
import de.fennotix.calendar.calendar_item.controller.AdapterItem

data class AdapterEventData(var list : List<AdapterItem>) : Data()
