/*
 * Turns a save failure into an error result shown as a snackbar, keeping the throwable with it.
 */
package de.fennotix.matches.add_edit_player_event

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

internal object SaveErrorMapper : Mapper<Throwable, Data> {

    override fun invoke(model: Throwable): Data {
        return OnError(ErrorSnack(), model)
    }
}
