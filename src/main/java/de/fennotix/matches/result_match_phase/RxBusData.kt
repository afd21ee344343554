/*
 * Carries the saved match phases from the save chain to onSubscribe.
 */
package de.fennotix.matches.result_match_phase

import com.renvifen.api.models.MatchPhases
import com.renvifen.papercut.view_model.Data

data class RxBusData(
    val matchPhases: MatchPhases
) : Data()
