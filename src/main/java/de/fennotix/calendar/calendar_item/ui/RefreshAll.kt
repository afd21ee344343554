package de.fennotix.calendar.calendar_item.ui

import com.renvifen.papercut.view_model.Data

/**
 * A payload-free message declared as a singleton, so every use shares one object.
 */
object RefreshAll : Data()
