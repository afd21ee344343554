/*
 * Carries header visibility as Data, passing true to the Data constructor.
 */
package de.fennotix.matches.matches

import com.renvifen.papercut.view_model.Data

data class ViewState(val isHeaderVisible: Boolean) : Data(true)
