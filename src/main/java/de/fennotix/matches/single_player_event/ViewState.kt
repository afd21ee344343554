/*
 * A Data subclass holding a name, an image and a number, all as strings.
 */
package de.fennotix.matches.single_player_event

import com.renvifen.papercut.view_model.Data

data class ViewState(val name: String, val image: String, val number: String): Data()
