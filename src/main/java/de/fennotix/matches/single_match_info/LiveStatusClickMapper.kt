/*
 * Applies the MatchPhases returned after a live status is saved. It stores them on the current
 * adapter data, rebuilds the phase rows and recomputes the live button state, and returns both in
 * one DataList.
 */
package de.fennotix.matches.single_match_info

import com.renvifen.api.models.MatchPhases
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.DataList

class LiveStatusClickMapper(
    private val vm: SingleMatchInfoVM

) : (MatchPhases) -> Data {

    override fun invoke(matchPhases: MatchPhases): Data {
        val list = DataList()

        vm.liveAdapterData.value?.matchPhases = matchPhases

        list.add(vm.mapMatchPhase(matchPhases))

        val liveEnabled = vm.viewStateMutableData.value?.payload?.first?.liveEnabled ?: false
        list.add(vm.mapMatchLiveStatus(matchPhases, liveEnabled = liveEnabled))

        return list
    }
}
