/*
 * Wraps a Bundle in a Data subclass so it can be emitted as an event value.
 */
package de.fennotix.calendar.calendar_item.ui

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToSingleMatchFragment(val bundle: Bundle) : Data()
