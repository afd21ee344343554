/*
 * Wraps a MatchPhases value in a Data subtype.
 */
package de.fennotix.matches.time_picker

import com.renvifen.api.models.MatchPhases
import com.renvifen.papercut.view_model.Data

data class RxBusData(val matchPhases: MatchPhases): Data()
