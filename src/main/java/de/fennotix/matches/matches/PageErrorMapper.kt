/*
 * Turns a failed page load into OnError with the throwable: a failure on page 1 gives the full
 * ErrorLayout, and any later page gives an ErrorSnack.
 */
package de.fennotix.matches.matches

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

internal class PageErrorMapper(
    private val page: Int
) : Function1<Throwable, Data> {

    override fun invoke(throwable: Throwable): Data {
        val error =
            if (page == 1) {
                ErrorLayout
            } else {
                ErrorSnack(2000)
            }
        return OnError(error, throwable)
    }
}
