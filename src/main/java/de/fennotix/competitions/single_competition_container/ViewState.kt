/*
 * Header title and icon drawable resource id for the competition screen.
 */
package de.fennotix.competitions.single_competition_container

import com.renvifen.papercut.view_model.Data

data class ViewState(val title: String,
                     val imageSrc: Int) : Data() {
}
