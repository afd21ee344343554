/*
 * Wraps a Bundle in a Data subclass for a view model to emit.
 */
package de.fennotix.competitions.single_competition

import android.os.Bundle
import com.renvifen.papercut.view_model.Data

data class ToSingleMatchFragment(val bundle: Bundle) : Data()
