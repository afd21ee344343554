/*
 * Maps any Throwable to an OnError that pairs a new ErrorSnack with the same throwable, so the
 * failure is passed on as Data.
 */
package de.fennotix.courses.single_courses

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

internal object AddDeleteCartErrorMapper : (Throwable) -> Data {
    override fun invoke(err: Throwable): Data {
        return ErrorSnack().let { errorSnack ->
            err.let { errorOccurred ->
                OnError(errorSnack, errorOccurred)
            }
        }
    }
}
