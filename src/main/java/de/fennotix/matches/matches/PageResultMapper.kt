/*
 * Merges one loaded page into the view model: for page 1 it first clears both the shown rows and
 * itemList, then it appends the page to itemList. If nothing has been loaded at all it returns
 * EmptyStateData titled by vm.type; otherwise createAdapterItems builds rows for this page.
 */
package de.fennotix.matches.matches

import com.renvifen.api.models.Match
import com.renvifen.api.models.ResultArray
import com.renvifen.papercut.view_model.Data
import com.renvifen.papercut.view_model.EmptyStateData
import de.fennotix.matches.R
import de.fennotix.matches.matches.controller.AdapterItem

internal class PageResultMapper(
    private val page: Int,
    private val vm: MatchesVM
) : Function1<ResultArray<Match>, Data> {

    override fun invoke(it: ResultArray<Match>): Data {
        if (page == 1) {
            (vm.liveAdapterData.value as MutableList<AdapterItem>?)?.clear()
            vm.itemList.clear()
        }
        vm.itemList.addAll(it.result)
        return if (vm.itemList.isEmpty()) {
            EmptyStateData(
                isEmpty = true,
                title =
                when (vm.type) {
                    0 -> R.string.no_upcoming_matches_found
                    1 -> R.string.no_previous_matches_found
                    else -> R.string.no_pending_matches_found
                }
            )
        } else {
            // Only this page is passed, so createAdapterItems can find where the page starts at
            // the end of itemList.
            vm.createAdapterItems(it)
        }
    }
}
