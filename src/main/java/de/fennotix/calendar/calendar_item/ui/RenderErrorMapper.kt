/*
 * Wraps a failed re-render load into OnError with ErrorLayout, so the error arrives as data and
 * renderPublisher keeps running.
 */
package de.fennotix.calendar.calendar_item.ui

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError

object RenderErrorMapper : (Throwable) -> Data {
    override fun invoke(error: Throwable): Data {
        return OnError(
            ErrorLayout,
            error
        )
    }
}
