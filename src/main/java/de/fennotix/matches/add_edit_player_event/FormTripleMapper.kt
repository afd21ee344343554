/*
 * Wraps a loaded form in a triple whose event and club slots are both null.
 */
package de.fennotix.matches.add_edit_player_event

import com.renvifen.api.models.Club
import com.renvifen.api.models.Event
import com.renvifen.api.models.Form

internal object FormTripleMapper : Mapper<Form, Triple<Form, Event?, Club?>> {

    override fun invoke(model: Form): Triple<Form, Event?, Club?> {
        return Triple(model, null, null)
    }
}
