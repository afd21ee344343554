/*
 * Turns a load failure into an error result shown as the error layout, keeping the throwable with
 * it.
 */
package de.fennotix.matches.add_edit_player_event

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError

internal object LayoutErrorMapper : Mapper<Throwable, Data> {

    override fun invoke(model: Throwable): Data {
        return OnError(ErrorLayout, model)
    }
}
