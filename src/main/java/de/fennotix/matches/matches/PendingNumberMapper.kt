/*
 * Turns a pending count into PendingState, and maps both a null number and the NUMBER_ERROR marker
 * from PendingNumberErrorMapper to NoOp, so no count is published for them.
 */
package de.fennotix.matches.matches

import com.renvifen.api.models.CountNumber
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp
import de.fennotix.matches.change_status.NUMBER_ERROR

internal object PendingNumberMapper : Function1<CountNumber, Data> {

    override fun invoke(number: CountNumber): Data {
        return number.number?.let {
            if (it == NUMBER_ERROR)
                NoOp()
            else
                PendingState(it)
        }
            ?: NoOp()
    }
}
