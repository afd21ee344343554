/*
 * Turns any error from the delete action into an OnError that carries a new ErrorSnack and the
 * original throwable.
 */
package de.fennotix.availability.availability_container

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorSnack
import com.renvifen.papercut.view_model.OnError

object DeleteClickErrorMapper: (Throwable) -> Data {
    override fun invoke(throwable: Throwable) = OnError(ErrorSnack() ,throwable)
}
