/*
 * Turns a failed live-status save into OnError paired with ErrorSnack, not the ErrorLayout used
 * for the initial load.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

object LiveStatusClickErrorMapper : (Throwable) -> Data {

    override fun invoke(e: Throwable): Data {
        return OnError(ErrorSnack(), e)
    }
}
