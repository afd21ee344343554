package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

/** Maps first save step errors to a snack error. */
internal object SaveFormFirstErrorMapper : (Throwable) -> Data {
    /**
     * First save step errors show as a snack and keep the form.
     */
    override fun invoke(e: Throwable): Data {
        return OnError(ErrorSnack(), e)
    }
}
