/*
 * Mutable screen flags: all selects show-all loading, and showX marks non-empty search text.
 */
package de.fennotix.competitions.competition_list

import com.renvifen.papercut.view_model.Data

data class ViewState(var all: Boolean, var showX: Boolean) : Data()
