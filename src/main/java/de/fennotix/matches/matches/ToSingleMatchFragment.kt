/*
 * Wraps one Bundle as a Data value, built with Data's default constructor.
 */
package de.fennotix.matches.matches

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToSingleMatchFragment(val bundle: Bundle) : Data()
