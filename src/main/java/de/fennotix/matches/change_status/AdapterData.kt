/*
 * Wraps the status rows that ChangeStatusVM.onSubscribe posts to liveAdapterData.
 */
package de.fennotix.matches.change_status

import com.renvifen.papercut.view_model.Data
import de.fennotix.matches.change_status.controller.AdapterItem

data class AdapterData(
    val list: List<AdapterItem>
) : Data()
