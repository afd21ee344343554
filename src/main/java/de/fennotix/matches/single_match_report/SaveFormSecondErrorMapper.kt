package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

/** Maps second save step errors to a snack error. */
internal object SaveFormSecondErrorMapper : (Throwable) -> Data {
    /**
     * Second save step errors show as a snack and keep the form.
     */
    override fun invoke(e: Throwable): Data {
        return OnError(ErrorSnack(), e)
    }
}
