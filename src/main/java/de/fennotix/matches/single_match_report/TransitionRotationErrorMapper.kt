/*
 * Wraps any failure of the transition step in an OnError with a default ErrorSnack, keeping the
 * original throwable.
 */
package de.fennotix.matches.single_match_report

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

internal object TransitionRotationErrorMapper :
    (Throwable) -> Data {
    override fun invoke(throwable: Throwable): Data {
        return OnError(
            error = ErrorSnack(),
            throwable = throwable
        )
    }
}
