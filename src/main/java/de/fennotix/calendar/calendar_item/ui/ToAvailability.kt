/*
 * Wraps a Bundle of arguments carried by the availability navigation message.
 */
package de.fennotix.calendar.calendar_item.ui

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToAvailability(val bundle: Bundle) : Data()
