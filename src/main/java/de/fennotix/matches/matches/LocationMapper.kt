/*
 * Turns a match into ExternalActivityData holding a geo query built from the facility's address
 * parts and its name followed by " Stadium", or NoOp when the match has no facility.
 */
package de.fennotix.matches.matches

import com.renvifen.api.models.Match
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.NoOp

internal object LocationMapper : Function1<Match, Data> {

    override fun invoke(match: Match): Data {
        return match.facility?.run {
            // Missing address parts become empty strings, so the query keeps its spaces and comma
            // even when fields are null.
            ExternalActivityData(
                "geo:0,0?q=" +
                        (address?.address ?: "") +
                        " " +
                        (address?.place ?: "") +
                        " " + (address?.region ?: "") +
                        " " + (address?.country ?: "") +
                        ", " +
                        "${match.facility?.name} Stadium"
            )
        } ?: NoOp()
    }
}
