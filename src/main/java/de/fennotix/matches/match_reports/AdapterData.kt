/*
 * Wraps the report list items as a Data value for the view model.
 */
package de.fennotix.matches.match_reports

import com.renvifen.papercut.view_model.Data

import de.fennotix.matches.match_reports.controller.AdapterItem

data class AdapterData(val mutableList: List<AdapterItem>) : Data()
