/*
 * Turns any failure from deleting a report group into an OnError with a default ErrorSnack and the
 * original throwable.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

internal object DeleteGroupErrorMapper :
    (Throwable) -> Data {

    override fun invoke(throwable: Throwable): Data =
        OnError(error = ErrorSnack(), throwable = throwable)
}
