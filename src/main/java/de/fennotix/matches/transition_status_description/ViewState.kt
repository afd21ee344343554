/*
 * Data holding the description sheet's field hint and its title, which is mutable.
 */
package de.fennotix.matches.transition_status_description

import com.renvifen.papercut.view_model.Data

data class ViewState(
    val hint: String,
    var title: String
) : Data()
