/*
 * Navigation request carrying the arguments bundle for the availability screen.
 */
package de.fennotix.calendar.calendar_container.ui

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToAvailability(val bundle: Bundle): Data()
