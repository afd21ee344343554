/*
 * Wraps a failed date-time update in OnError paired with ErrorSnack rather than an error layout.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

object TimePickErrorMapper : (Throwable) -> Data {

    override fun invoke(e: Throwable): Data {
        return OnError(ErrorSnack(), e)
    }
}
