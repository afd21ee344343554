package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError

/** Maps init errors to an OnError layout papercut. */
internal object InitErrorMapper : (Throwable) -> Data {
    /**
     * Init errors replace the whole screen with the error layout.
     */
    override fun invoke(e: Throwable): Data {
        return OnError(ErrorLayout, e)
    }
}
