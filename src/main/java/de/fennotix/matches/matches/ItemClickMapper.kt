/*
 * Wraps a clicked match and its id in a Bundle as a ToSingleMatchFragment value, which carries
 * what is needed to open that match's own screen.
 */
package de.fennotix.matches.matches

import android.os.Bundle
import com.renvifen.api.models.Match
import com.renvifen.papercut.view_model.Data

internal object ItemClickMapper : Function1<Match, Data> {

    override fun invoke(match: Match): Data {
        return ToSingleMatchFragment(
            Bundle().apply {
                putLong("EXTRA_ID", match.id)
                putParcelable("EXTRA_DATA", match)
            }
        )
    }
}
