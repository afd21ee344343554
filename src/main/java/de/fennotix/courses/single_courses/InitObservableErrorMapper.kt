/*
 * Turns an error from the initial course load into an OnError shown with the full error layout.
 */
package de.fennotix.courses.single_courses

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError

internal object InitObservableErrorMapper : (Throwable) -> Data {
    override fun invoke(t: Throwable): Data = OnError(ErrorLayout, t)
}
