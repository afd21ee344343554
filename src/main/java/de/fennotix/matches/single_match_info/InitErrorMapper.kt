/*
 * Wraps a failure of the initial load in OnError paired with ErrorLayout; a later ViewState hides
 * that layout again.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError

object InitErrorMapper : (Throwable) -> Data {

    override fun invoke(e: Throwable): Data {
        return OnError(ErrorLayout, e)
    }
}
