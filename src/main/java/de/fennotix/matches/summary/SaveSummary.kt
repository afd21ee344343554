/*
 * Asks the view model to send this summary update immediately.
 */
package de.fennotix.matches.summary

import com.renvifen.api.models.SummaryUpdate
import com.renvifen.papercut.view_model.Data

data class SaveSummary(val summary: SummaryUpdate) : Data()
