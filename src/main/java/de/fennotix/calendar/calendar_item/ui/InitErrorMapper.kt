/*
 * Wraps a failed initial month load into OnError with ErrorLayout, so the error arrives as data
 * and initPublisher keeps running.
 */
package de.fennotix.calendar.calendar_item.ui

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError

object InitErrorMapper : (Throwable) -> Data {
    override fun invoke(error: Throwable): Data {
        return OnError(
            ErrorLayout,
            error
        )
    }

}
