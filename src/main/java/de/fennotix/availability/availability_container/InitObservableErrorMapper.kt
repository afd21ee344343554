/*
 * Maps an error from the initial load to OnError with ErrorLayout, where the add and delete
 * mappers use a snack.
 */
package de.fennotix.availability.availability_container

import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.ErrorLayout
import com.renvifen.papercut.view_model.OnError

object InitObservableErrorMapper: (Throwable) -> Data {
    override fun invoke(throwable: Throwable) = OnError(ErrorLayout ,throwable)
}
