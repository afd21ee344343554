/*
 * Turns a failed cart validation into an OnError that the user sees as a snackbar.
 */
package de.fennotix.courses.single_courses

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

internal object ValidateCartErrorMapper : (Throwable) -> Data {
    override fun invoke(t: Throwable): Data = OnError(ErrorSnack(), t)
}
