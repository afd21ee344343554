/*
 * Rebuilds the view state from the Match returned by a date-time update, reusing the clubs stored
 * with the current view state. That state must already be loaded.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.api.models.Match
import com.renvifen.papercut.view_model.Data

class TimePickMapper(
        private val vm: SingleMatchInfoVM
) : (Match) -> Data {

    override fun invoke(match: Match): Data {
        val pair = vm.viewStateMutableData.value!!

        return vm.mapViewState(match, pair.payload.second)
    }
}
