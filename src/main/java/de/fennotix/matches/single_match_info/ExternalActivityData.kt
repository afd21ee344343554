/*
 * Wraps a single string as a Data payload the view model can emit.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data

data class ExternalActivityData(
    val data: String
) : Data()
