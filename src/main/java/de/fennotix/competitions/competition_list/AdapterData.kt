/*
 * List state published to the adapter. resetRecycler asks the view to scroll to the top and reset
 * paging.
 */
package de.fennotix.competitions.competition_list

import com.renvifen.papercut.view_model.Data
import de.fennotix.competitions.competition_list.controller.AdapterItem

data class AdapterData(
    var list: MutableList<AdapterItem>,
    var resetRecycler: Boolean
) : Data()
