/*
 * Wraps one string in a Data subclass for a view model to emit.
 */
package de.fennotix.competitions.single_competition

import com.renvifen.papercut.view_model.Data

data class ExternalActivityData(val data: String) : Data()
