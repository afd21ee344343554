package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

/** Maps dots click errors to a snack error. */
internal object DotsClickErrorMapper : (Throwable) -> Data {
    /**
     * Dots click errors show as a snack and leave the screen in place.
     */
    override fun invoke(e: Throwable): Data {
        return OnError(ErrorSnack(), e)
    }
}
