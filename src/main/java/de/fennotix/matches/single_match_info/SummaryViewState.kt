/*
 * Holds the summary text and visibility that mapSummaryViewState builds for the screen.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data

data class SummaryViewState(
    var text: String,
    var isVisible: Boolean

):Data(){

}
