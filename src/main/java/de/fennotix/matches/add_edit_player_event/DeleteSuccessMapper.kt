/*
 * Maps a finished delete to the shared Success result; the returned event list is not used.
 */
package de.fennotix.matches.add_edit_player_event

import com.renvifen.api.models.Event
import com.renvifen.papercut.view_model.Data

internal object DeleteSuccessMapper : Mapper<List<Event>, Data> {

    override fun invoke(model: List<Event>): Data {
        return Success

    }
}
