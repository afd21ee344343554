/*
 * Carries changed match phases from the action stream to the RxBus publish in onSubscribe.
 */
package de.fennotix.matches.menage_match_phases

import com.renvifen.api.models.MatchPhases
import com.renvifen.papercut.view_model.Data

data class RxBusData(
    val matchPhases: MatchPhases
) : Data()
