/*
 * Header text and PDF button visibility for the match screen; page changes copy it and alter only
 * isPdfVisible.
 */
package de.fennotix.matches.single_match_container

import com.renvifen.papercut.view_model.Data

data class ViewState(
    var home: String = "",
    var away: String = "",
    var cometition: String = "",
    var dash: String = " - ",
    var isPdfVisible: Boolean = false
) : Data()
