/*
 * Replaces any failure of the pending count request with a CountNumber carrying NUMBER_ERROR, so
 * the stream goes on.
 */
package de.fennotix.matches.matches

import com.renvifen.api.models.CountNumber
import de.fennotix.matches.change_status.NUMBER_ERROR

// -1004 marks a failed pending count request
internal object PendingNumberErrorMapper : Function1<Throwable, CountNumber> {

    override fun invoke(throwable: Throwable) = CountNumber(NUMBER_ERROR)
}
